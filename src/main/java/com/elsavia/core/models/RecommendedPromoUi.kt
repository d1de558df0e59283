/*
 * A promo recommendation made of an image URL and its promo code.
 */
package com.elsavia.core.models

data class RecommendedPromoUi(
    val imageUrl: String,
    val promoCode: String
) : RecommendedPush
