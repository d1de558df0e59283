/*
 * Parcels one insurance offer by writing its six fields in declaration order and rebuilding it
 * positionally in Creator. The price is delegated to ServicePrice's own writer and CREATOR, and
 * the reads must follow the writes one for one.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

data class InsuranceService(
    override val offerId: String,
    override val label: String,
    override val shortDescription: String,
    override val longDescription: String?,
    override val price: ServicePrice,
    val duration: Int
) : Service, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(offerId)
        writeString(label)
        writeString(shortDescription)
        writeString(longDescription)
        // The price is embedded inline with no presence flag, so ServicePrice.CREATOR reads it at
        // the same offset.
        price.writeToParcel(this, flags)
        writeInt(duration)
    }

    class Creator : Parcelable.Creator<InsuranceService> {
        /**
         * The constructor arguments are read positionally in write order; only longDescription may
         * be null, and the other strings throw on null.
         */
        override fun createFromParcel(source: Parcel): InsuranceService = InsuranceService(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                ServicePrice.CREATOR.createFromParcel(source),
                source.readInt()
        )

        override fun newArray(size: Int): Array<InsuranceService?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsuranceService> = Creator()
    }
}
