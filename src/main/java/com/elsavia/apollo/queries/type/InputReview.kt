/*
 * GraphQL input for a product review where every field is required except photosUrls, which
 * defaults to Absent and may also be null.
 */
package com.elsavia.apollo.queries.type

import elsavia.network.adapters.BLGLocalDate
import com.apollographql.apollo.api.Optional

data class InputReview(
        val productId: String,
        val purchaseId: String,
        val customerName: String,
        val customerEmail: String,
        val reviewTitle: String,
        val reviewText: String,
        val photosUrls: Optional<List<String>?> = Optional.Absent,
        val rating: Int,
        val experienceDate: BLGLocalDate
)
