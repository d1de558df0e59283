/*
 * Flattens a catalog product into a Parcel field by field, from its identifiers and labels through
 * price, images, rating and review count to a key point. Price and KeyPoint are written inline by
 * their own writeToParcel and read back by calling their CREATORs at the same positions. They
 * carry no presence flag, so both must be non-null and must consume exactly the bytes they wrote.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

open class GenericProduct(
    val id: String,
    val brand: String,
    val pseudoCategory: String?,
    val refCom: String,
    val commercialLabel: String,
    val offerId: String,
    val typology: String?,
    val price: Price,
    val images: List<String>,
    val ratings: Float,
    val reviews: Int,
    val keyPoint: KeyPoint
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(brand)
        dest.writeString(pseudoCategory)
        dest.writeString(refCom)
        dest.writeString(commercialLabel)
        dest.writeString(offerId)
        dest.writeString(typology)
        // The Price bytes sit between typology and images, so createFromParcel must call
        // Price.CREATOR at this same point.
        price.writeToParcel(dest, flags)
        dest.writeStringList(images)
        // ratings and reviews are raw primitives that are written and read as one float and then
        // one int.
        dest.writeFloat(ratings)
        dest.writeInt(reviews)
        keyPoint.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenericProduct> =
            object : Parcelable.Creator<GenericProduct> {
                override fun createFromParcel(parcel: Parcel): GenericProduct =
                    GenericProduct(
                        id = parcel.readString()!!,
                        brand = parcel.readString()!!,
                        pseudoCategory = parcel.readString(),
                        refCom = parcel.readString()!!,
                        commercialLabel = parcel.readString()!!,
                        offerId = parcel.readString()!!,
                        typology = parcel.readString(),
                        price = Price.CREATOR.createFromParcel(parcel),
                        images = parcel.createStringArrayList()!!,
                        ratings = parcel.readFloat(),
                        reviews = parcel.readInt(),
                        keyPoint = KeyPoint.CREATOR.createFromParcel(parcel)
                    )

                override fun newArray(size: Int): Array<GenericProduct?> = arrayOfNulls(size)
            }
    }
}
