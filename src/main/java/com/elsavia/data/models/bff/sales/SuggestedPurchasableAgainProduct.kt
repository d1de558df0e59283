/*
 * Carries one suggested repeat-purchase product across Android Parcel boundaries. writeToParcel
 * writes the fields in a fixed order, and createFromParcel reads them back in that same order. The
 * nullable Price, itself Parcelable, is guarded by an int presence flag, while the four nullable
 * strings go straight through writeString. Creator builds instances, and the companion CREATOR
 * exposes it as the static field Android's Parcelable mechanism requires.
 */
package com.elsavia.data.models.bff.sales

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.catalog.Price

data class SuggestedPurchasableAgainProduct(
        val brand: String?,
        val pseudoCategory: String?,
        val refCom: String?,
        val commercialLabel: String?,
        val image: String?,
        val offerId: String,
        val pimId: String,
        val price: Price?,
        val skuId: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(brand)
        dest.writeString(pseudoCategory)
        dest.writeString(refCom)
        dest.writeString(commercialLabel)
        dest.writeString(image)
        dest.writeString(offerId)
        dest.writeString(pimId)
        // Presence flag followed by the price itself when there is one
        val price = this.price
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Price appends its own fields to this parcel, so Price.CREATOR must consume exactly
            // those fields for skuId to be read correctly afterwards.
            price.writeToParcel(dest, flags)
        }
        dest.writeString(skuId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SuggestedPurchasableAgainProduct> {
        override fun createFromParcel(parcel: Parcel): SuggestedPurchasableAgainProduct {
            return SuggestedPurchasableAgainProduct(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SuggestedPurchasableAgainProduct?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuggestedPurchasableAgainProduct> = Creator()
    }
}
