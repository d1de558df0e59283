/*
 * Holds the text of a single comment attached to a review.
 */
package com.elsavia.data.models.rest.store.yext

data class YextReviewCommentDTO(
    val comment: String
)
