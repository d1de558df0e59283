/*
 * Pairs a product summary with an already-seen flag.
 */
package com.elsavia.catalog.ui.home.products

import com.elsavia.data.models.catalog.ProductSummary

data class HomeProductItem(val product: ProductSummary, val alreadySeen: Boolean = false)
