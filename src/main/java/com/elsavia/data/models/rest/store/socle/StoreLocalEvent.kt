/*
 * Carries one local store event and flattens it into an Android Parcel and back. The writer and
 * the Parcel constructor must visit fields in the same order, because the parcel stores no field
 * names. The nullable flag and the nested objects get a leading 0/1 marker, and the dates pass
 * through Java serialization.
 */
package com.elsavia.data.models.rest.store.socle

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate

data class StoreLocalEvent(
    val active: Boolean?,
    val cta: StoreCommon?,
    val date: LocalDate?,
    val dateFin: LocalDate?,
    val description: String?,
    val descriptionActualites:List<String>,
    val details: String?,
    val heure: String?,
    val image: StoreImage?,
    val siteName: String?
) : Parcelable {
    /**
     * Reads fields in writeToParcel's order; a 0 marker yields null without reading any further
     * data for that field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else StoreCommon.CREATOR.createFromParcel(parcel) },
        parcel.readSerializable() as LocalDate?,
        parcel.readSerializable() as LocalDate?,
        parcel.readString(),
        parcel.createStringArrayList()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it != 0) StoreImage.CREATOR.createFromParcel(parcel) else null },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(active == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (active) 1 else 0) }
        if(cta == null) parcel.writeInt(0) else { parcel.writeInt(1); cta.writeToParcel(parcel, flags) }
        parcel.writeSerializable(date)
        parcel.writeSerializable(dateFin)
        parcel.writeString(description)
        parcel.writeStringList(descriptionActualites)
        parcel.writeString(details)
        parcel.writeString(heure)
        if(image == null) parcel.writeInt(0) else { parcel.writeInt(1); image.writeToParcel(parcel, flags)}
        parcel.writeString(siteName)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Makes CREATOR a static Java field, which is where the platform looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreLocalEvent> {
            override fun createFromParcel(parcel: Parcel): StoreLocalEvent {
                return StoreLocalEvent(parcel)
            }

            override fun newArray(size: Int): Array<StoreLocalEvent?> {
                return arrayOfNulls(size)
            }
        }

    }
}
