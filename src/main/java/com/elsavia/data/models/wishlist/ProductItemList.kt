/*
 * Wraps a list of ProductItem so the whole list can be serialized or parcelled as one value,
 * writing a count followed by each item's fields.
 */
package com.elsavia.data.models.wishlist

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ProductItemList (
    val productsItemList: List<ProductItem>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The count prefix tells createFromParcel how many items to read, since items have no
            // separators between them.
            writeInt(productsItemList.size)
            productsItemList.forEach { it.writeToParcel(this, flags) }
        }
    }

    class Creator : Parcelable.Creator<ProductItemList> {
        override fun createFromParcel(parcel: Parcel): ProductItemList {
            val size = parcel.readInt()

            val product = ArrayList<ProductItem>(size)

            // Items come back in the order written, and a size of 0 yields an empty list.
            repeat(size) {
                product.add(ProductItem.CREATOR.createFromParcel(parcel))
            }

            return ProductItemList(productsItemList = product)
        }

        override fun newArray(size: Int): Array<ProductItemList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductItemList> = Creator()
    }
}
