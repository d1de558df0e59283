/*
 * Holds one partner's cookie details; every field defaults to empty.
 */
package com.elsavia.data.models.privacy

data class Partner(
    val cookieLifetime: String = "",
    val cookiePurpose: String = "",
    val partnerName: String = "",
    val cookieNames: List<String> = emptyList()
)
