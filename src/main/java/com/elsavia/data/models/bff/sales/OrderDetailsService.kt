/*
 * Carries a service entry with an optional amount, id and image URL and a required name. It copies
 * these to and from a Parcel, and the constructor reads fields in the same order writeToParcel
 * writes them.
 */
package com.elsavia.data.models.bff.sales

import android.os.Parcel
import android.os.Parcelable

import com.elsavia.data.models.bff.Amount

data class OrderDetailsService(
    val amount: Amount?,
    val id: String?,
    val imgUrl: String?,
    val name: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Amount.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The 0/1 flag tells the reader whether Amount's own parcel data follows. Without it, an
        // absent amount could not be told apart from the id string that comes next.
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            amount.writeToParcel(dest, flags)
        }
        dest.writeString(id)
        dest.writeString(imgUrl)
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderDetailsService> {
        override fun createFromParcel(parcel: Parcel): OrderDetailsService {
            return OrderDetailsService(parcel)
        }

        override fun newArray(size: Int): Array<OrderDetailsService?> {
            return arrayOfNulls(size)
        }
    }
}
