package com.elsavia.data.conf

/**
 * Both strings are required at construction; copy() can replace either one independently.
 */
data class R5Data(
    val domain: String,
    val clientId: String
)
