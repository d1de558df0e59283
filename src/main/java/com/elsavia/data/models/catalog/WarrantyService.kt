/*
 * Describes a warranty offer as a Service with an Int duration, and parcels it field by field in
 * declaration order.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

data class WarrantyService(
    override val offerId: String,
    override val label: String,
    override val shortDescription: String,
    override val longDescription: String?,
    override val price: ServicePrice,
    val duration: Int
) : Service, Parcelable {
    /**
     * The three !! reads match the non-null String properties; only longDescription may come back
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        ServicePrice.CREATOR.createFromParcel(parcel),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerId)
        parcel.writeString(label)
        parcel.writeString(shortDescription)
        parcel.writeString(longDescription)
        // price is non-null, so its body is written inline with no presence flag and read back
        // directly by ServicePrice.CREATOR.
        price.writeToParcel(parcel, flags)
        parcel.writeInt(duration)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WarrantyService> {
        override fun createFromParcel(parcel: Parcel): WarrantyService {
            return WarrantyService(parcel)
        }

        override fun newArray(size: Int): Array<WarrantyService?> {
            return arrayOfNulls(size)
        }
    }
}
