/*
 * Pairs a description text with a URL for one message.
 */
package com.elsavia.data.models.rest.store.yext

data class YextMessageBodyDTO(
    val description: String,
    val url: String
)
