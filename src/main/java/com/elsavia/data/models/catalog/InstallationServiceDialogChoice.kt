/*
 * Holds one choice shown in an installation service dialog, with a label and optional identifiers
 * and prices. Writing and reading follow the same field order. Each optional ServicePrice is
 * preceded by an int flag, 1 if present and 0 if absent, so the reader knows whether to call
 * ServicePrice's creator. The nullable strings rely on writeString/readString, which carry null
 * directly.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

data class InstallationServiceDialogChoice(
    val label: String,
    val offerId: String?,
    val pimId: String?,
    val sellingPrice: ServicePrice?,
    val sellingPriceStrikout: ServicePrice?,
    val analyticsTrackingId: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(label)
            writeString(offerId)
            writeString(pimId)

            // A price is written inline with no null marker of its own, so this flag tells the
            // reader whether price data follows.
            sellingPrice?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: run {
                writeInt(0)
            }

            sellingPriceStrikout?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: run {
                writeInt(0)
            }

            writeString(analyticsTrackingId)
        }
    }

    companion object CREATOR : Parcelable.Creator<InstallationServiceDialogChoice> {
        override fun createFromParcel(parcel: Parcel): InstallationServiceDialogChoice = parcel.run {
            InstallationServiceDialogChoice(
                label = readString()!!,
                offerId = readString(),
                pimId = readString(),
                sellingPrice = if (readInt() != 0) ServicePrice.CREATOR.createFromParcel(this) else null,
                sellingPriceStrikout = if (readInt() != 0) ServicePrice.CREATOR.createFromParcel(this) else null,
                analyticsTrackingId = readString()

            )
        }

        override fun newArray(size: Int): Array<InstallationServiceDialogChoice?> = arrayOfNulls(size)
    }
}
