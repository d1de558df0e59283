/*
 * CompanyFieldValue pairs a code and a label with a list of CompanyFunction entries and passes
 * them through a Parcel. It writes the two strings, then the function count, then each function
 * through its own writeToParcel. CREATOR reads the values back in the same order.
 */
package com.elsavia.data.models.user.rcu

import android.os.Parcel
import android.os.Parcelable

data class CompanyFieldValue(
    val code: String,
    val label: String,
    val functions: List<CompanyFunction>
) : Parcelable {
    /** --------------------------------------------------------------------------------------------
     * PARCELABLE
     * -------------------------------------------------------------------------------------------- */

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(label)

        // The count comes first so the reader knows how many functions to rebuild. An empty list
        // writes 0 and reads back as an empty list.
        dest.writeInt(functions.size)
        functions.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<CompanyFieldValue> {
        /**
         * code and label are forced non-null. Each nested CompanyFunction is rebuilt by reading
         * the parcel from its current position, so the functions come back in their written order.
         */
        override fun createFromParcel(parcel: Parcel) = CompanyFieldValue(
            code = parcel.readString()!!,
            label = parcel.readString()!!,
            functions = List(parcel.readInt()) { CompanyFunction.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int): Array<CompanyFieldValue?> = arrayOfNulls(size)
    }
}
