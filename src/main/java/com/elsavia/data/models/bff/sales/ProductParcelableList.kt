/*
 * Wraps a nullable list of Product so it can be parceled. The writer emits a 1/0 null flag, then
 * the count, then each product's data. CREATOR reads the flag, the count and the products back in
 * that order.
 */
package com.elsavia.data.models.bff.sales

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.catalog.Product

data class ProductParcelableList(
    val list : List<Product>?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<ProductParcelableList> {
        override fun createFromParcel(parcel: Parcel): ProductParcelableList {
            return ProductParcelableList(
                if(parcel.readInt() == 0) null else parcel.readInt().let { count ->
                    ArrayList<Product>(count).also { products ->
                        for(i in 0 until count) {
                            products.add(Product.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ProductParcelableList?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        list?.apply {
            dest.writeInt(1)
            dest.writeInt(size)
            forEach {
                it.writeToParcel(dest, flags)
            }
        } ?: run {
            dest.writeInt(0)
        }
    }

}
