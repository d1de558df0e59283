/*
 * Holds one installation service offer and lets it travel between Android components as a Parcel.
 * Fields are written in a fixed order, and the companion CREATOR reads them back in that same
 * order to rebuild the object. The price is serialized inline by ServicePrice itself, between the
 * label and the short description.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

data class InstallationService(
    val duration: Int,
    val merchandiseGroup: String,
    override val offerId: String,
    override val label: String,
    override val price: ServicePrice,
    override val shortDescription: String,
    override val longDescription: String?
) : Service, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel exactly, because a Parcel
     * has no field names and is read strictly by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(duration)
            writeString(merchandiseGroup)
            writeString(offerId)
            writeString(label)
            // The price is written with no presence flag, so the reader always expects one here.
            price.writeToParcel(this, flags)
            writeString(shortDescription)
            writeString(longDescription)
        }
    }

    companion object CREATOR : Parcelable.Creator<InstallationService> {
        override fun createFromParcel(parcel: Parcel): InstallationService = parcel.run {
            InstallationService(
                duration = readInt(),
                merchandiseGroup = readString()!!,
                offerId = readString()!!,
                label = readString()!!,
                price = ServicePrice.CREATOR.createFromParcel(this),
                shortDescription = readString()!!,
                longDescription = readString()
            )
        }

        override fun newArray(size: Int): Array<InstallationService?> = arrayOfNulls(size)
    }
}
