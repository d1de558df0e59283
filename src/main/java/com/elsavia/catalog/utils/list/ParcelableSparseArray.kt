/*
 * writeToParcel writes the size, then each key and value in index order. CREATOR reads them back
 * in that same order, so the two must change together.
 */
package com.elsavia.catalog.utils.list

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray

/** A SparseArray of Parcelable values that can itself be saved in a Bundle. */
class ParcelableSparseArray<E : Parcelable> : SparseArray<E>(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(size())
        for (i in 0 until size()) {
            dest.writeInt(keyAt(i))
            dest.writeParcelable(valueAt(i), flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParcelableSparseArray<Parcelable>> {
            override fun createFromParcel(source: Parcel) = ParcelableSparseArray<Parcelable>().apply {
                repeat(source.readInt()) {
                    val key = source.readInt()
                    // Values are read with this class's own class loader. The result is typed
                    // ParcelableSparseArray<Parcelable>, whatever E was written.
                    put(key, source.readParcelable(ParcelableSparseArray::class.java.classLoader))
                }
            }

            override fun newArray(size: Int) = arrayOfNulls<ParcelableSparseArray<Parcelable>>(size)
        }
    }
}
