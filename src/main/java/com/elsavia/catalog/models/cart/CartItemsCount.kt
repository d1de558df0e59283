/*
 * Parcelable item count for a cart whose id may be null.
 */
package com.elsavia.catalog.models.cart

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CartItemsCount(
    val cartId: String?,
    val count: Int,
) : Parcelable
