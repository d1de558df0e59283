/*
 * Pairs optional delivery info with an optional promise and parcels each one behind a presence
 * flag, so the reader knows whether a nested object follows.
 */
package com.elsavia.data.models.bff.sales

import android.os.Parcel
import android.os.Parcelable

data class OrderDetailsDeliveryDetail(

    val deliveryInfo: OrderDetailsDeliveryInfo?,

    val promise: OrderDetailsPromise?
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes 0 for null or 1 and then the object; inside apply, writeToParcel resolves to the
        // nested object's method, not this class's own.
        deliveryInfo.apply {
            if (this == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                writeToParcel(dest, flags)
            }
        }
        promise.apply {
            if (this == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                writeToParcel(dest, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderDetailsDeliveryDetail> {

            // Each readInt consumes the flag written above; info must be read before promise, or
            // the nested creators read the wrong bytes.
            override fun createFromParcel(p: Parcel) =
                OrderDetailsDeliveryDetail(
                    deliveryInfo = if (p.readInt() == 0) null else OrderDetailsDeliveryInfo.CREATOR.createFromParcel(p),
                    promise = if (p.readInt() == 0) null else OrderDetailsPromise.CREATOR.createFromParcel(p)
                )

            override fun newArray(size: Int) = arrayOfNulls<OrderDetailsDeliveryDetail>(size)
        }
    }
}
