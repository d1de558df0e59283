/*
 * Holds campaign fields as nullable strings, each defaulting to an empty string when omitted.
 */
package com.elsavia.catalog.models.apnl

data class Campaign(
    val title: String? = "",
    val description: String? = "",
    val image: String? = "",
    val date_end: String? = "",
    val type: String? = "",
    val url: String? = "",
    val privatekey: String? = ""
)
