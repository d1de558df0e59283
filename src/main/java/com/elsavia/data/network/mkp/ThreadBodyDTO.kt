package com.elsavia.data.network.mkp

/**
 * Body request to create a thread
 */
data class ThreadBodyDTO(
    val message: String,
    val reasonCode: String,
)
