/*
 * Carries a list of product reviews plus an optional list of highlighted photo sizes, and flattens
 * both into an Android Parcel. writeToParcel writes the review count and each review, then a
 * presence flag and, when photos exist, their count and each photo. createFromParcel reads the
 * same fields in the same order, so the two methods must change together.
 */
package com.elsavia.data.models.rest.catalog.product.review

import android.os.Parcel
import android.os.Parcelable

data class ProductReviewsOverview(val reviews: List<ProductReview>, val highlitedPhotos: List<ProductReview.PhotoSizes>?) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(reviews.size)
            reviews.forEach {
                it.writeToParcel(parcel, flags)
            }
            // A leading 0 marks a missing photo list, 1 a present one
            if (highlitedPhotos == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(highlitedPhotos.size)
                highlitedPhotos.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductReviewsOverview> {
        override fun createFromParcel(parcel: Parcel): ProductReviewsOverview {
            val reviews = mutableListOf<ProductReview>()
            // The review count comes first: a value of 2 means two ProductReview records follow
            // before the photo flag.
            val reviewLen = parcel.readInt()
            (0 until reviewLen).forEach {
                reviews.add(ProductReview.CREATOR.createFromParcel(parcel))
            }

            // A flag of 0 yields null rather than an empty list, so a round trip keeps "no photos"
            // apart from "zero photos". Any other flag value makes the next int the photo count.
            val photos = if (parcel.readInt() == 0) null
            else {
                mutableListOf<ProductReview.PhotoSizes>().also {
                    val photosLen = parcel.readInt()
                    (0 until photosLen).forEach { _ ->
                        it.add(ProductReview.PhotoSizes.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            return ProductReviewsOverview(reviews, photos)
        }

        override fun newArray(size: Int): Array<ProductReviewsOverview?> {
            return arrayOfNulls(size)
        }
    }
}
