package com.elsavia.catalog.network.mkp

/**
 * mkp response body
 */
data class ResponseBodyDTO (
    /**
     * thread id
     */
    val threadId: String
)
