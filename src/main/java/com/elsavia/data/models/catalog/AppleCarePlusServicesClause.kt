/*
 * Holds one clause line with its status icon and an optional superscript number, and turns it into
 * and back from an Android Parcel. The status and text are non-null and are read back with valueOf
 * and !!, while the nullable superscript is guarded by a presence flag.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

import com.elsavia.data.models.graphql.type.StatusTypeIcon

data class AppleCarePlusServicesClause(
        val focus: String?,
        val status: StatusTypeIcon,
        val superscriptNumber: Int?,
        val text: String) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            StatusTypeIcon.valueOf(parcel.readString()!!),
            parcel.readInt()?.let { if (it == 0) null else parcel.readInt() },
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(focus)
        parcel.writeString(status.name)
        // Writes 0 for null, or 1 followed by the number, so a superscript of 3 becomes [1, 3].
        // The constructor reads the flag first to decide whether a second int follows.
        if (superscriptNumber == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(superscriptNumber)
        }
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppleCarePlusServicesClause> {
        override fun createFromParcel(parcel: Parcel): AppleCarePlusServicesClause {
            return AppleCarePlusServicesClause(parcel)
        }

        override fun newArray(size: Int): Array<AppleCarePlusServicesClause?> {
            return arrayOfNulls(size)
        }
    }

}
