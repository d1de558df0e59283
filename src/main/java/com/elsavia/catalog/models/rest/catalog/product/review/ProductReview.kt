/*
 * Holds one product review with a rating, dates, photos and an optional reply; @Parcelize
 * generates the Parcelable code for it and its nested types.
 */
package com.elsavia.catalog.models.rest.catalog.product.review

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.LocalDate

@Parcelize
data class ProductReview(
        val productSapId: String,
        val rating: Int?,
        val userNickname: String?,
        val submissionDateTime: LocalDate,
        val modelName: String,
        val experienceTime: LocalDate?,
        val title: String?,
        val text: String?,
        val isVerifiedPurchased: Boolean,
        val photos: List<Photo>,
        val response: Response?
): Parcelable {

    /**
     * Each photo carries only its URL.
     */
    @Parcelize
    data class Photo(
            val url: String
    ): Parcelable

    /**
     * A reply needs only its text; the other fields may be null.
     */
    @Parcelize
    data class Response(
            val name: String?,
            val department: String?,
            val date: LocalDate?,
            val text: String
    ): Parcelable
}
