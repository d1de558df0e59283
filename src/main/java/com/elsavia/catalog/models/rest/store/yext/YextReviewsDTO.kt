/*
 * Holds one page of reviews, plus the token for the next page, the average rating and the count.
 */
package com.elsavia.catalog.models.rest.store.yext

data class YextReviewsDTO (
    val reviews: ArrayList<YextReviewDTO>,
    val nextPageToken: String,
    val averageRating: Float,
    val count: Int
)
