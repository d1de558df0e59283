/*
 * Couples a list of comparators and a product summary with an optional, mutable full product
 * detail, and carries them through a Parcel. The layout is a comparator count, each comparator,
 * the summary, then a presence flag and the detail if it is set. createFromParcel reads these back
 * in that order.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

data class ProductComparison(
    val comparators: List<Comparator>,
    val product: ProductSummary,
    var productDetail: Product?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(comparators.size)
        comparators.forEach {
            it.writeToParcel(dest, flags)
        }
        product.writeToParcel(dest, flags)
        // Presence flag (0 = absent, 1 = present) precedes the optional detail
        val productDetail = this.productDetail
        if (productDetail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            productDetail.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductComparison> {
            override fun createFromParcel(parcel: Parcel): ProductComparison {
                val size = parcel.readInt()
                val comparators = ArrayList<Comparator>(size)
                repeat(size) { comparators.add(Comparator.CREATOR.createFromParcel(parcel)) }
                val product = ProductSummary.CREATOR.createFromParcel(parcel)
                // With three comparators and no detail, the parcel reads as 3, three comparator
                // records, the summary, then 0.
                val productDetail = if (parcel.readInt() == 0) null else Product.CREATOR.createFromParcel(parcel)
                return ProductComparison(comparators, product, productDetail)
            }

            override fun newArray(size: Int): Array<ProductComparison?> {
                return arrayOfNulls(size)
            }
        }
    }
}
