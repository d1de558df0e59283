package com.elsavia.data.network.mkp

/**
 * Body request to send a message in an existing thread
 */
data class MessageBodyDTO(
    val message: String,
    val shopId: String,
)
