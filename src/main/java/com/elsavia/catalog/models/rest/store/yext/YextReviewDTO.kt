/*
 * Describes one review: an integer rating, its text and author, identifiers, timestamps kept as
 * strings, and attached comments.
 */
package com.elsavia.catalog.models.rest.store.yext

data class YextReviewDTO(
    val id: String,
    val rating: Int,
    val content: String,
    val authorName: String,
    val url: String,
    val publisherDate: String,
    val locationId: String,
    val accountId: String,
    val publisherId: String,
    val lastYextUpdateTime: String,
    val comments: ArrayList<YextReviewCommentDTO>,
    val flagStatus: String
)
