/*
 * Parcels a list of ProductComparison entries by writing the count and then each element's fields
 * inline. It rebuilds the list by reading that count and calling ProductComparison.CREATOR once
 * per entry.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

data class ProductsComparison(
    val productsComparison: List<ProductComparison>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(productsComparison.size)
        productsComparison.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductsComparison> {
            override fun createFromParcel(parcel: Parcel): ProductsComparison = ProductsComparison(
                productsComparison = MutableList(parcel.readInt()) {
                    ProductComparison.CREATOR.createFromParcel(parcel)
                }
            )

            override fun newArray(size: Int): Array<ProductsComparison?> = arrayOfNulls(size)
        }
    }
}
