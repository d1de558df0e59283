/*
 * Holds one store offer with its start and end dates and converts it to and from an Android
 * Parcel. Dates are written with Java serialization, and the optional photo gets a 0/1 presence
 * marker before its own data. Reading must follow the write order exactly.
 */
package com.elsavia.data.models.rest.store.socle

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate

data class StoreOfferV2(
    val dateDeDemarrage: LocalDate?,
    val dateDeFin: LocalDate?,
    val details: String?,
    val legende: String?,
    val photo: StoreImage?,
    val url: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as LocalDate?,
        parcel.readSerializable() as LocalDate?,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else StoreImage.CREATOR.createFromParcel(parcel) },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(dateDeDemarrage)
        parcel.writeSerializable(dateDeFin)
        parcel.writeString(details)
        parcel.writeString(legende)
        if(photo == null) parcel.writeInt(0) else { parcel.writeInt(1); photo.writeToParcel(parcel, flags) }
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreOfferV2> {
        override fun createFromParcel(parcel: Parcel): StoreOfferV2 {
            return StoreOfferV2(parcel)
        }

        override fun newArray(size: Int): Array<StoreOfferV2?> {
            return arrayOfNulls(size)
        }
    }
}
