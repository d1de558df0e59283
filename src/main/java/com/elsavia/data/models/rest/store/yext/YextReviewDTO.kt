/*
 * Plain data record for one review, with its rating, text, author, source URL and ids, dates, flag
 * status and comment list.
 */
package com.elsavia.data.models.rest.store.yext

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
    val comments: java.util.ArrayList<YextReviewCommentDTO>,
    val flagStatus: String
)
