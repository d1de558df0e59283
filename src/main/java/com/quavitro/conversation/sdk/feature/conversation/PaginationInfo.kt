/*
 * Holds a flag for whether another page follows and a nullable end cursor string.
 */
package com.quavitro.conversation.sdk.feature.conversation

class PaginationInfo(
    val hasNextPage: Boolean,
    val endCursor: String?
)
