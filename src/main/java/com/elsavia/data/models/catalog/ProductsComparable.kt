/*
 * Parcels two string lists, comparable then noComparable, and rebuilds each one as an ArrayList
 * when read back.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

data class ProductsComparable(
    val comparable: List<String>,
    val noComparable: List<String>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeStringList(comparable)
        writeStringList(noComparable)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductsComparable> {
            override fun createFromParcel(parcel: Parcel): ProductsComparable = ProductsComparable(
                comparable = parcel.createStringArrayList()!!,
                noComparable = parcel.createStringArrayList()!!
            )

            override fun newArray(size: Int): Array<ProductsComparable?> = arrayOfNulls(size)
        }
    }
}
