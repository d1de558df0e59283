/*
 * Identifies one bundled product in a cart by offer id and line item id, both non-null. It
 * round-trips them through a Parcel with offerId first.
 */
package com.elsavia.data.models.cart

import android.os.Parcel
import android.os.Parcelable

data class CartItemBundleProduct(
    val offerId: String,
    val lineItemId: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(offerId)
        dest.writeString(lineItemId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CartItemBundleProduct> {
        override fun createFromParcel(parcel: Parcel): CartItemBundleProduct {
            return CartItemBundleProduct(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CartItemBundleProduct?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartItemBundleProduct> = Creator()
    }
}
