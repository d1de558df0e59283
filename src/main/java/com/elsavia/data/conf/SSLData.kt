package com.elsavia.data.conf

/**
 * Holds two separate non-null strings, and both must be supplied on construction.
 */
data class SSLData(
    val pinningKey: String,
    val previousPinningKey: String
)
