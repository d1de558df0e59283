/*
 * Pairs widget data with an optional list of in-store products and parcels both. The widget goes
 * first, then a presence flag, a count and each product in turn. The reading constructor mirrors
 * that sequence exactly.
 */
package com.elsavia.data.models.product.reco

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.catalog.InStoreProduct

data class InStoreProductRecommendations(
    val widget: WidgetRecommendations,
    val products: List<InStoreProduct>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        WidgetRecommendations.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ArrayList<InStoreProduct>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(InStoreProduct.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        widget.writeToParcel(parcel, flags)
        // The local copy lets the compiler treat the list as non-null in the else branch.
        products.let { list ->
            if (list == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                list.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InStoreProductRecommendations> {
        override fun createFromParcel(parcel: Parcel): InStoreProductRecommendations {
            return InStoreProductRecommendations(parcel)
        }

        override fun newArray(size: Int): Array<InStoreProductRecommendations?> {
            return arrayOfNulls(size)
        }
    }
}
