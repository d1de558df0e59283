/*
 * Holds a home delivery's address, carrier name and planned dates, and writes them to a Parcel in
 * a fixed order that createFromParcel reads back. The address's seven strings are inlined at the
 * start of this Parcel, so this class and the address class must keep matching orders.
 */
package com.elsavia.data.models.bff.sales

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

data class OrderDetailsHomeDelivery(
    val address: OrderDetailsHomeDeliveryAddress,
    val carrierName: String,
    val deliveryDate: LocalDate?,
    val endPlanningSlot: LocalDateTime?,
    val startPlanningSlot: LocalDateTime?
): Parcelable, OrderDetailsDelivery {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No class name or null marker is written here, so address must be non-null. It is read
        // back by calling OrderDetailsHomeDeliveryAddress.createFromParcel directly.
        address.writeToParcel(parcel, flags)
        parcel.writeString(carrierName)
        parcel.writeSerializable(deliveryDate)
        parcel.writeSerializable(endPlanningSlot)
        parcel.writeSerializable(startPlanningSlot)
    }

    override fun describeContents(): Int = 0

    /** A missing delivery date counts as expired. */
    fun isDeliveryDateExpired(): Boolean = deliveryDate?.let {
        // Uses a strict before-today check on the device clock. A date of today gives false, and
        // yesterday gives true.
        it < LocalDate.now()
    } ?: true

    companion object CREATOR : Parcelable.Creator<OrderDetailsHomeDelivery> {
        override fun createFromParcel(parcel: Parcel): OrderDetailsHomeDelivery {
            return OrderDetailsHomeDelivery(
                OrderDetailsHomeDeliveryAddress.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readSerializable() as LocalDate?,
                parcel.readSerializable() as LocalDateTime?,
                parcel.readSerializable() as LocalDateTime?
            )
        }

        override fun newArray(size: Int): Array<OrderDetailsHomeDelivery?> {
            return arrayOfNulls(size)
        }
    }

}
