/*
 * Parcels a code and label pair as two strings, code first and label second; createFromParcel
 * reads them in that order, so reordering either side swaps the two values.
 */
package com.elsavia.data.models.user.rcu

import android.os.Parcel
import android.os.Parcelable

data class CompanyFunction(
    val code: String,
    val label: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyFunction> = object :
            Parcelable.Creator<CompanyFunction> {
            override fun createFromParcel(source: Parcel): CompanyFunction {
                return CompanyFunction(
                    source.readString()!!,
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CompanyFunction?> {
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
        dest.writeString(code)
        dest.writeString(label)
    }
}
