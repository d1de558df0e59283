package com.elsavia.catalog.network.mkp

/**
 * mkp first message body to send
 */
data class ThreadBodyDTO (
    /**
     * message to send
     */
    val message: String,

    /**
     * object of message
     */
    val reasonCode: String
)
