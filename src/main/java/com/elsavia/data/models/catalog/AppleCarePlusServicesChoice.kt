/*
 * Holds one selectable service option with its optional payment mode and price, and turns it into
 * and back from an Android Parcel so it can travel in a Bundle or Intent. The Parcel constructor
 * and writeToParcel must handle the fields in the same order. Each nullable nested value is
 * preceded by an int flag: 0 means absent and 1 means present.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

import com.elsavia.data.models.graphql.type.AppleCarePlusServicePaymentMode

data class AppleCarePlusServicesChoice(
        val focus: String?,
        val offerId: String?,
        val typology: String?,
        val paymentMode: AppleCarePlusServicePaymentMode?,
        val pimId: String?,
        val price: ServicePrice?,
        val text: String,
        val analyticsTrackingId: String?
) : Parcelable {
    /**
     * Reads the fields in exactly the order that writeToParcel writes them, so a mismatch would
     * shift every later read. The text field is required, so the parcel must hold a non-null
     * string at that position.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt()?.let { if(it == 0) null else AppleCarePlusServicePaymentMode.valueOf(parcel.readString()!!) },
            parcel.readString(),
            parcel.readInt()?.let { if(it == 0) null else ServicePrice.CREATOR.createFromParcel(parcel) },
            parcel.readString()!!,
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(focus)
        parcel.writeString(offerId)
        parcel.writeString(typology)
        // A set mode is written as [1, name]; on read, valueOf must find that exact constant name.
        if(paymentMode == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(paymentMode.name)
        }
        parcel.writeString(pimId)
        if(price == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // ServicePrice writes its own fields inline here, and ServicePrice.CREATOR reads them
            // back from the same position.
            price.writeToParcel(parcel, flags)
        }
        parcel.writeString(text)
        parcel.writeString(analyticsTrackingId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppleCarePlusServicesChoice> {
        override fun createFromParcel(parcel: Parcel): AppleCarePlusServicesChoice {
            return AppleCarePlusServicesChoice(parcel)
        }

        override fun newArray(size: Int): Array<AppleCarePlusServicesChoice?> {
            return arrayOfNulls(size)
        }
    }

}
