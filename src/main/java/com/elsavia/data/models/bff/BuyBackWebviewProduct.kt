/*
 * Carries a product's label and brand across Android Parcel boundaries, writing both strings and
 * rebuilding the object by reading them back in the same order.
 */
package com.elsavia.data.models.bff

import android.os.Parcel
import android.os.Parcelable

data class BuyBackWebviewProduct(
    val label: String,
    val brand: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(brand)
    }

    companion object CREATOR : Parcelable.Creator<BuyBackWebviewProduct> {
        override fun createFromParcel(parcel: Parcel): BuyBackWebviewProduct {
            // Reads must follow the write order, and a null string read fails the non-null
            // assertion.
            return BuyBackWebviewProduct(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BuyBackWebviewProduct?> {
            return arrayOfNulls(size)
        }
    }
}
