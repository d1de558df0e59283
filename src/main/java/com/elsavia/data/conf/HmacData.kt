package com.elsavia.data.conf

/**
 * Holds one required string; data-class equality compares instances by this value alone.
 */
data class HmacData(
    val secret: String
)
