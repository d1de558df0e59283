package com.elsavia.data.conf

/**
 * Two non-null strings; generated equals and hashCode use both apiKey and issuer.
 */
data class PrividexData(
    val apiKey: String,
    val issuer: String
)
