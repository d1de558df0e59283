/*
 * Holds a delivery promise's shipping, delivery and site codes plus its postal code, with a
 * hand-written Parcelable implementation.
 */
package com.elsavia.data.models.cart

import android.os.Parcel
import android.os.Parcelable

data class PromiseInfo(
    val shippingMethodCode: String,
    val deliveryMethodCode: String,
    val deliveryModeCode: String,
    val deliverySiteId: String,
    val postalCode: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the five strings in constructor order; createFromParcel must read them back in this
     * same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(shippingMethodCode)
            writeString(deliveryMethodCode)
            writeString(deliveryModeCode)
            writeString(deliverySiteId)
            writeString(postalCode)
        }
    }

    class Creator : Parcelable.Creator<PromiseInfo> {
        /**
         * The !! calls throw NullPointerException if any string read back is null.
         */
        override fun createFromParcel(parcel: Parcel): PromiseInfo {
            return PromiseInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PromiseInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromiseInfo> = Creator()
    }
}
