/*
 * Wraps a list of service categories and parcels it as a count followed by each category, written
 * with its concrete class so the right creator can rebuild it.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

data class Services(val categories: List<ServiceCategory<*>>) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count tells createFromParcel how many parcelables to read; an empty list writes just
        // 0.
        dest.writeInt(categories.size)
        categories.forEach { dest.writeParcelable(it, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Services> {
        override fun createFromParcel(parcel: Parcel): Services {
            val size = parcel.readInt()
            val list = ArrayList<ServiceCategory<*>?>(size);
            for (i in 0 until size) {
                // Uses this class's loader to resolve each category's concrete class.
                list.add(parcel.readParcelable<ServiceCategory<*>>(Services::class.java.classLoader))
            }
            // The list is built with nullable elements to match readParcelable's return type, then
            // cast to non-null elements without a check.
            @Suppress("UNCHECKED_CAST")
            return Services(list as List<ServiceCategory<*>>)
        }

        override fun newArray(size: Int): Array<Services?> {
            return arrayOfNulls(size)
        }
    }
}
