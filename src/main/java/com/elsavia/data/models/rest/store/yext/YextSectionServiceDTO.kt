/*
 * Carries one service entry, an icon plus four strings, as a Parcelable, so writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package com.elsavia.data.models.rest.store.yext

import android.os.Parcel
import android.os.Parcelable

data class YextSectionServiceDTO(
    val icon: YextImageBodyDTO,
    val iconAltTag: String,
    val serviceDescription:String,
    val buttonDisplayText:String,
    val buttonUrl:String

):Parcelable{


    /**
     * Reads the icon through its own creator, then the four strings in write order; a null string
     * throws at the !! checks.
     */
    constructor(parcel: Parcel) : this(
        YextImageBodyDTO.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The icon is written inline with no null marker, which matches the constructor reading it
        // directly.
        icon.writeToParcel(parcel, flags)
        parcel.writeString(iconAltTag)
        parcel.writeString(serviceDescription)
        parcel.writeString(buttonDisplayText)
        parcel.writeString(buttonUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YextSectionServiceDTO> {
        override fun createFromParcel(parcel: Parcel): YextSectionServiceDTO {
            return YextSectionServiceDTO(parcel)
        }

        override fun newArray(size: Int): Array<YextSectionServiceDTO?> {
            return arrayOfNulls(size)
        }
    }


}
