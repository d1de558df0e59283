/*
 * Holds an invoice's pdf value and sequenceId, and round-trips them through a Parcel, with pdf
 * first.
 */
package com.elsavia.data.models.bff.sales

import android.os.Parcel
import android.os.Parcelable

data class OrderDetailsInvoice(
    val pdf: String,
    val sequenceId: String
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pdf)
        parcel.writeString(sequenceId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderDetailsInvoice> {
        override fun createFromParcel(parcel: Parcel): OrderDetailsInvoice {
            return OrderDetailsInvoice(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OrderDetailsInvoice?> {
            return arrayOfNulls(size)
        }
    }

}
