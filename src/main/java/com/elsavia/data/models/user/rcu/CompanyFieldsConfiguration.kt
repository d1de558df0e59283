/*
 * Carries a field name and its list of CompanyFieldValue entries through Android Parcels.
 * writeToParcel writes the name, then the entry count, then each entry in list order.
 * CREATOR.createFromParcel reads them back in exactly that order, so both sides must change
 * together.
 */
package com.elsavia.data.models.user.rcu

import android.os.Parcel
import android.os.Parcelable

data class CompanyFieldsConfiguration(
    val field: String,
    val values: List<CompanyFieldValue>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyFieldsConfiguration> = object :
            Parcelable.Creator<CompanyFieldsConfiguration> {
            override fun createFromParcel(source: Parcel): CompanyFieldsConfiguration {
                val field = source.readString()!!
                // Values are written as a count followed by each entry
                val size = source.readInt()
                // The count sets the list size; a count of 0 gives an empty list, and the loop
                // then reads nothing more.
                val values = ArrayList<CompanyFieldValue>(size)
                for (i in 0 until size) {
                    // Each entry reads its own bytes from the shared parcel position, mirroring
                    // value.writeToParcel below.
                    values.add(CompanyFieldValue.CREATOR.createFromParcel(source))
                }
                return CompanyFieldsConfiguration(
                    field,
                    values
                )
            }

            override fun newArray(size: Int): Array<CompanyFieldsConfiguration?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(field)
        dest.writeInt(values.size)
        for (value in values) {
            value.writeToParcel(dest, flags)
        }
    }
}
