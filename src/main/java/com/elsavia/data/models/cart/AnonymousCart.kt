/*
 * Holds a user id and cart id pair that can pass through a Parcel, with userId always written and
 * read before cartId.
 */
package com.elsavia.data.models.cart

import android.os.Parcel
import android.os.Parcelable

class AnonymousCart(
    val userId: String,
    val cartId: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(cartId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AnonymousCart> {
        override fun createFromParcel(parcel: Parcel): AnonymousCart {
            return AnonymousCart(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AnonymousCart?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnonymousCart> = Creator()
    }
}
