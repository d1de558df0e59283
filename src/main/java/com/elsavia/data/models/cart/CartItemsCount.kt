/*
 * Parcelable result of a cart item count update, carrying the cart, the item count, optional
 * offer, line item, buyback and bundle details, and any error messages.
 */
package com.elsavia.data.models.cart

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CartItemsCount(
    val cartId: String?,
    val count: Int,
    val offerId: String? = null,
    val lineItemId: String? = null,
    val isEligibleBuyback: Boolean? = null,
    val bundleProducts: List<CartItemBundleProduct>? = null,
    val errors: List<String> = emptyList()
) : Parcelable
