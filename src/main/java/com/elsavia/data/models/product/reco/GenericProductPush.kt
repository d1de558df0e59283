/*
 * Holds one recommended product's data and flattens it into an Android Parcel, field by field, so
 * it can be passed between components. The Parcel constructor reads the fields back in exactly the
 * order writeToParcel writes them. Price and KeyPoint are handled by their own parcel code. The
 * optional KeyPoint is preceded by a 0/1 presence marker.
 */
package com.elsavia.data.models.product.reco

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.catalog.KeyPoint
import com.elsavia.data.models.catalog.Price

/**
 * Push de recommandation générique
 */
data class GenericProductPush(
    val genericProductId: String,
    val genericProductBrand: String,
    val genericProductPseudoCategory: String?,
    val genericProductRefCom: String,
    val genericProductCommercialLabel: String,
    val genericProductOfferId: String,
    val genericProductTypology: String?,
    val genericProductPrice: Price,
    val genericProductImages: List<String>,
    val genericProductRatings: Float,
    val genericProductReviews: Int,
    val genericProductKeyPoint: KeyPoint?
) : AnyPushRecommendations, Parcelable {
    /**
     * Each read must match writeToParcel's order and types, or later fields get misaligned. The !!
     * reads throw if a non-null field comes back null. The pseudo-category and typology are
     * nullable, so they pass through as read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        Price.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList()!!,
        parcel.readFloat(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else KeyPoint.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(genericProductId)
        parcel.writeString(genericProductBrand)
        parcel.writeString(genericProductPseudoCategory)
        parcel.writeString(genericProductRefCom)
        parcel.writeString(genericProductCommercialLabel)
        parcel.writeString(genericProductOfferId)
        parcel.writeString(genericProductTypology)
        genericProductPrice.writeToParcel(parcel, flags)
        parcel.writeStringList(genericProductImages)
        parcel.writeFloat(genericProductRatings)
        parcel.writeInt(genericProductReviews)
        // The marker lets the reader skip KeyPoint: 0 means null with nothing after it, and 1
        // means a KeyPoint body follows.
        if (genericProductKeyPoint == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            genericProductKeyPoint.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks this object up under the name CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<GenericProductPush> {
        override fun createFromParcel(parcel: Parcel): GenericProductPush {
            return GenericProductPush(parcel)
        }

        override fun newArray(size: Int): Array<GenericProductPush?> {
            return arrayOfNulls(size)
        }
    }
}
