/*
 * Describes a special mention with an optional type, image URL and text lines, all nullable and
 * parcelled in declaration order.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

data class SpecialMention(
    val specialMentionType: String?,
    val imgUrl: String?,
    val lines: List<String>?
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(specialMentionType)
        dest.writeString(imgUrl)
        // writeStringList records a null list as null, so createStringArrayList returns null
        // rather than an empty list when lines was missing.
        dest.writeStringList(lines)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpecialMention> {
        override fun createFromParcel(parcel: Parcel): SpecialMention {
            return SpecialMention(parcel.readString(), parcel.readString(), parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<SpecialMention?> {
            return arrayOfNulls(size)
        }
    }
}
