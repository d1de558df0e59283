/*
 * Pairs a recommended product summary with cart state and buyable and alert flags, which default
 * to IDLE and false.
 */
package com.elsavia.core.models

import com.elsavia.data.models.catalog.RecommendedProductsSummary

data class RecommendedProductUi(
    val product: RecommendedProductsSummary,
    val isBuyable: Boolean = false,
    val productState: CartState = CartState.IDLE,
    val isAlertPush: Boolean = false
) : RecommendedPush
