/*
 * Pairs one product summary with an optional list of property comparisons and parcels both by
 * hand. Nullability is carried by int markers, 0 for null and 1 for present, first for the list
 * itself and then for each element, and the summary always comes last in both directions.
 */
package com.elsavia.data.models.product.comparator

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.catalog.ProductSummary
import com.elsavia.data.models.catalog.PropertyComparison

data class ProductSheetComparison(
    val comparatorProperties: List<PropertyComparison?>?,
    val product: ProductSummary
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only the 0 marker and no size, so the reader has to check the marker
        // before it reads a count.
        if (comparatorProperties == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(comparatorProperties.size)
            comparatorProperties.forEach {
                // Example: the list [a, null] writes 1, 2, 1, then a's fields, then 0.
                if (it == null) parcel.writeInt(0)
                else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        product.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductSheetComparison> {
        override fun createFromParcel(parcel: Parcel): ProductSheetComparison {
            return ProductSheetComparison(
                if (parcel.readInt() == 0) null
                else mutableListOf<PropertyComparison?>().apply {
                    repeat(parcel.readInt()) {
                        add(
                            if (parcel.readInt() == 0) null
                            else PropertyComparison.CREATOR.createFromParcel(parcel)
                        )
                    }
                },
                ProductSummary.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ProductSheetComparison?> {
            return arrayOfNulls(size)
        }
    }
}
