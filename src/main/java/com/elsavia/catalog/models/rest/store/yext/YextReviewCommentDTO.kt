/*
 * Holds the text of one comment attached to a review.
 */
package com.elsavia.catalog.models.rest.store.yext

data class YextReviewCommentDTO (
    val comment: String
)
