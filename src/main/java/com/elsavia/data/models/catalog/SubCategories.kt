/*
 * Wraps a list of Category.Parcelable entries so the whole list can be parceled: a count followed
 * by each entry's own fields, rebuilt by calling the entries' creator that many times.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

data class SubCategories(val subcategories: List<Category.Parcelable>) : Parcelable {

    /**
     * List builds entries in index order, matching the forEach order of writeToParcel; an empty
     * list writes just the count 0.
     */
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { Category.Parcelable.CREATOR.createFromParcel(parcel) })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(subcategories.size)
        subcategories.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubCategories> {
        override fun createFromParcel(parcel: Parcel): SubCategories {
            return SubCategories(parcel)
        }

        override fun newArray(size: Int): Array<SubCategories?> {
            return arrayOfNulls(size)
        }
    }
}
