/*
 * Holds one shipment's id, tracking link, optional quantity and optional delivery date as a
 * Parcelable. writeToParcel writes the id, the tracking URL, a presence flag with the quantity,
 * then the date. createFromParcel reads them back in exactly that order, so both sides must change
 * together.
 */
package com.elsavia.data.models.bff.sales

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate

data class OrderPackage(
    val id: String,
    val trackingUrl: String,
    val quantity: Int?,
    val deliveryDate: LocalDate?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(trackingUrl)
        // A leading flag marks whether the nullable quantity follows
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        }
        // The date goes through Java serialization, which also carries a null date, so it needs no
        // presence flag.
        parcel.writeSerializable(deliveryDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OrderPackage> {
        /**
         * Reading a null string for id or trackingUrl throws at the !! check.
         */
        override fun createFromParcel(parcel: Parcel): OrderPackage {
            return OrderPackage(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readSerializable() as LocalDate?
            )
        }

        override fun newArray(size: Int): Array<OrderPackage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderPackage> = Creator()
    }
}
