/*
 * Holds one team member entry, with an image, an alt tag, a name, a position and a bio, and moves
 * it through a Parcel and back. The image is written and read first, then four strings in
 * declaration order. Both sides must keep this order.
 */
package com.elsavia.data.models.rest.store.yext

import android.os.Parcel
import android.os.Parcelable

/**
 * Class for deserialization
 */
data class YextSectionEquipeStoreDTO constructor(
        val teamImage: YextImageBodyDTO,
        val imageAltTag: String,
        val teamMemberName: String,
        val teamMemberPosition: String,
        val teamMemberBio: String,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        teamImage.writeToParcel(dest, flags)
        dest.writeString(imageAltTag)
        dest.writeString(teamMemberName)
        dest.writeString(teamMemberPosition)
        dest.writeString(teamMemberBio)
    }
    companion object CREATOR : Parcelable.Creator<YextSectionEquipeStoreDTO> {
        override fun createFromParcel(src: Parcel): YextSectionEquipeStoreDTO {
            // Reading the image through its CREATOR leaves the parcel at imageAltTag. A null in
            // any later string throws at its !!.
            return YextSectionEquipeStoreDTO(
                YextImageBodyDTO.CREATOR.createFromParcel(src),
                src.readString()!!,
                src.readString()!!,
                src.readString()!!,
                src.readString()!!
            )
        }

        override fun newArray(size: Int): Array<YextSectionEquipeStoreDTO?> {
            return arrayOfNulls(size)
        }
    }
}
