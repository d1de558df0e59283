package com.elsavia.data.conf

/**
 * Wraps a single non-null string so it is passed around as its own type.
 */
data class WoosMapData(
    val apiKey: String
)
