package com.elsavia.catalog.network.mkp

/**
 * mkp message body to send
 */
data class MessageBodyDTO (
    /**
     * message
     */
    val message: String,

    /**
     * shop id
     */
    val shopId: String
)
