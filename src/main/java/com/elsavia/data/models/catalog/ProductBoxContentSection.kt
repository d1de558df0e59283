/*
 * Groups a titled list of box-content items and flattens it into a Parcel as the title, an item
 * count, then each item in list order. The reader uses that count to know how many items follow.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

data class ProductBoxContentSection(
    val title: String,
    val items: List<ProductBoxContentItem>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(items.size)
        items.forEach { item -> item.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductBoxContentSection> {
            override fun createFromParcel(parcel: Parcel): ProductBoxContentSection {
                val title = parcel.readString()!!
                // For two items the parcel holds the title, 2, then the label and value of each
                // item. An empty list writes 0 and reads back as an empty list.
                val size = parcel.readInt()
                val items = ArrayList<ProductBoxContentItem>(size)
                repeat(size) { items.add(ProductBoxContentItem.CREATOR.createFromParcel(parcel)) }
                return ProductBoxContentSection(title, items)
            }

            override fun newArray(size: Int): Array<ProductBoxContentSection?> {
                return arrayOfNulls(size)
            }
        }
    }
}
