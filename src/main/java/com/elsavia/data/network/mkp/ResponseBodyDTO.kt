package com.elsavia.data.network.mkp

/**
 * Response of request to create a thread or a message
 */
data class ResponseBodyDTO(
    val threadId: String,
)
