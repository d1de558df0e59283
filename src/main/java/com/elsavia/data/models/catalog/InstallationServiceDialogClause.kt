/*
 * Holds one clause shown in an installation service dialog, with an optional focus, a status icon
 * and its text, and parcels them in that order. The status enum travels as its constant name and
 * is resolved again with valueOf on read.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.graphql.type.StatusTypeIcon

data class InstallationServiceDialogClause(val focus: String?, val status: StatusTypeIcon, val text: String) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(focus)
            // The enum is stored by name rather than by ordinal. Reading back therefore depends
            // only on the constant's name.
            writeString(status.name)
            writeString(text)

        }
    }

    companion object CREATOR : Parcelable.Creator<InstallationServiceDialogClause> {
        override fun createFromParcel(parcel: Parcel): InstallationServiceDialogClause = parcel.run {
            InstallationServiceDialogClause(
                focus = readString(),
                status = StatusTypeIcon.valueOf(readString()!!),
                text = readString()!!
            )
        }

        override fun newArray(size: Int): Array<InstallationServiceDialogClause?> = arrayOfNulls(size)
    }
}
