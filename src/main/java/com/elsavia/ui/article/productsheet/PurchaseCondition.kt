package com.elsavia.ui.article.productsheet

/**
 * Quantities put in the cart from the product sheet; a new instance means none yet.
 */
class ItemQuantities

/**
 * What the last quantity change on the product sheet was.
 */
enum class QuantityCondition {
    JUST_ADDED,
}

/**
 * A condition the purchase is under once the product is in the cart.
 */
sealed class PurchaseCondition {
    /** The product carries promotions, shown for the offer [productOfferId]. */
    data class PROMOTION(val productOfferId: String, val isInitialized: Boolean) : PurchaseCondition()
}
