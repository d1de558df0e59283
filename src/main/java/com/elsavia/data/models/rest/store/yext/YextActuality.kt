/*
 * Models an entry decoded from JSON through Gson's SerializedName keys and makes it Parcelable.
 * writeToParcel and createFromParcel walk the fields in declaration order. The nested DTOs and the
 * nullable Boolean each get a leading 0/1 presence int, while strings and the string list rely on
 * Parcel's own null handling. Both sides must change together.
 */
package com.elsavia.data.models.rest.store.yext

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class YextActuality(
    val name: String?,
    @SerializedName("c_actifSurStoreLoc") val activeStore: Boolean?,
    @SerializedName("c_nomDuMagasinLié") val nameStoreLinked: String?,

    @SerializedName("c_eventsActuImage1") val eventsActuImage1: YextCornerImageDTO?,

    @SerializedName("c_eventsActuInfoDate") val eventsActuInfoDate: String?,
    @SerializedName("c_eventsActuInfoHeure") val eventsActuInfoHour: String?,
    @SerializedName("c_eventsActuInfoDateFin") val eventsActuInfoDateEnd: String?,
    @SerializedName("c_eventsActuDescriptionField") val eventsActuDescriptionField: String?,
    @SerializedName("c_description2Actualité") val descriptionActuality: ArrayList<String>?,

    @SerializedName("c_boutonCommunauté") val buttonCommunity: YextCornerCTADTO?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The nullable Boolean takes two ints: null writes 0, false writes 1 then 0, and true writes 1
     * then 1.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        if (activeStore == null) writeInt(0) else {
            writeInt(1)
            writeInt((if (activeStore) 1 else 0))
        }
        writeString(nameStoreLinked)
        if (eventsActuImage1 == null) writeInt(0) else {
            writeInt(1)
            eventsActuImage1.writeToParcel(this, flags)
        }
        writeString(eventsActuInfoDate)
        writeString(eventsActuInfoHour)
        writeString(eventsActuInfoDateEnd)
        writeString(eventsActuDescriptionField)
        // Parcel writes a null list with a negative length, so createStringArrayList returns null
        // for it.
        writeStringList(descriptionActuality)
        if (buttonCommunity == null) writeInt(0) else {
            writeInt(1)
            buttonCommunity.writeToParcel(this, flags)
        }
        // Makes the with block, and so the expression body, evaluate to Unit, as writeToParcel
        // requires.
        Unit
    }

    companion object CREATOR : Parcelable.Creator<YextActuality> {
        override fun createFromParcel(parcel: Parcel): YextActuality {
            return YextActuality(
                parcel.readString(),
                (parcel.readInt() == 0).let { if (it) null else parcel.readInt() != 0 },
                parcel.readString(),
                (parcel.readInt() == 0).let { if (it) null else YextCornerImageDTO.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                (parcel.readInt() != 0).let { if (it) YextCornerCTADTO.CREATOR.createFromParcel(parcel) else null }
            )
        }

        override fun newArray(size: Int): Array<YextActuality?> {
            return arrayOfNulls(size)
        }
    }
}
