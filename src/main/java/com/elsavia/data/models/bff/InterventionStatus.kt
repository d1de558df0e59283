/*
 * Holds a status code, a label and a LocalDate, and carries them through an Android Parcel.
 */
package com.elsavia.data.models.bff

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate

data class InterventionStatus(
    val code: String,
    val date: LocalDate,
    val label: String
) : Parcelable {
    /**
     * Reads a string, a serialized date and a string, matching the order in writeToParcel.
     * Changing either order breaks decoding. A null string makes !! throw, and a null date fails
     * the non-null cast.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readSerializable() as LocalDate,
        parcel.readString()!!
        )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        // The date goes through Java serialization, which threetenbp's LocalDate supports.
        parcel.writeSerializable(date)
        parcel.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InterventionStatus> {
            override fun createFromParcel(parcel: Parcel): InterventionStatus {
                return InterventionStatus(parcel)
            }

            override fun newArray(size: Int): Array<InterventionStatus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
