package com.elsavia.data.models.rest.store.yext

import java.util.ArrayList

/**
 * Class for deserialization
 */
data class YextReviewsDTO constructor(
    val reviews: ArrayList<YextReviewDTO>,
    val nextPageToken: String,
    val averageRating: Float,
    val count: Int
)
