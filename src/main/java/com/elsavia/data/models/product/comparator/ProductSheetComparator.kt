/*
 * Bundles a list of product comparisons with one widget and parcels them by hand. The list goes
 * out as a count followed by each element, then the widget, and createFromParcel reads back in
 * exactly that order, so the two methods must change together.
 */
package com.elsavia.data.models.product.comparator

import android.os.Parcel
import android.os.Parcelable

data class ProductSheetComparator(
    val products: List<ProductSheetComparison>,
    val widget: Widget
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(products.size)
        products.forEach {
            it.writeToParcel(parcel, flags)
        }
        widget.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductSheetComparator> {
        override fun createFromParcel(parcel: Parcel): ProductSheetComparator {
            return ProductSheetComparator(
                mutableListOf<ProductSheetComparison>().apply {
                    // The count is read first, so an empty list writes only a zero and comes back
                    // as an empty list.
                    repeat(parcel.readInt()) {
                        add(ProductSheetComparison.CREATOR.createFromParcel(parcel))
                    }
                },
                Widget.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ProductSheetComparator?> {
            return arrayOfNulls(size)
        }
    }
}
