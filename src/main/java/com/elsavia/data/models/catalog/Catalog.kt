/*
 * Holds a catalog's universes and operation categories and writes them to a Parcel as two
 * count-prefixed runs, universes first and then operations; the Creator reads them back in that
 * same order.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

data class Catalog(
    val universes: List<Universe>,
    val operations: List<AemCategory>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(universes.size)
            universes.forEach { it.writeToParcel(dest, flags) }
            writeInt(operations.size)
            operations.forEach { it.writeToParcel(dest, flags) }
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Catalog> {
        /**
         * Each readInt gives the count written before its run; a count of 0 makes the range 1..0
         * empty, so that list comes back empty.
         */
        override fun createFromParcel(parcel: Parcel) = Catalog(
            universes = (1..parcel.readInt()).map { Universe.CREATOR.createFromParcel(parcel) },
            operations = (1..parcel.readInt()).map { AemCategory.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int): Array<Catalog?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Catalog> = Creator()
    }
}
