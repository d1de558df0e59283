/*
 * Parcelable pair of a user id and a cart id, both required.
 */
package com.elsavia.catalog.models.cart

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class AnonymousCart(val userId: String, val cartId: String) : Parcelable
