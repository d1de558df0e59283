/*
 * Parcels a warranty's duration and its included-movement flag as two ints, which are read back in
 * the same order.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

data class LegalWarranty(
    val duration: Int,
    val includedMovement: Boolean,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(duration)
            // The Boolean is stored as an int; createFromParcel reads any non-zero value as true.
            writeInt(if (includedMovement) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LegalWarranty> {

        override fun createFromParcel(parcel: Parcel): LegalWarranty =
            LegalWarranty(parcel.readInt(), parcel.readInt() != 0)

        override fun newArray(size: Int): Array<LegalWarranty?> = arrayOfNulls(size)
    }
}
