/*
 * Holds a team member's bio, optional image, required name and position, and writes them into a
 * Parcel in declaration order. A 0/1 int flag comes before the image so that absence can be
 * encoded. createFromParcel reads back the same sequence, so any change in order must be made on
 * both sides.
 */
package com.elsavia.data.models.rest.store.socle

import android.os.Parcel
import android.os.Parcelable

data class StoreTeamMember(
    val bio: String?,
    val image: StoreImage?,
    val name: String,
    val position: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bio)
        if (image == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            image.writeToParcel(dest, flags)
        }
        dest.writeString(name)
        dest.writeString(position)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreTeamMember> {
        override fun createFromParcel(parcel: Parcel): StoreTeamMember {
            // The non-null assertion on the name throws a NullPointerException if the parcel holds
            // a null string at that position.
            return StoreTeamMember(
                parcel.readString(),
                if (parcel.readInt() == 0) null else StoreImage.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StoreTeamMember?> {
            return arrayOfNulls(size)
        }
    }
}
