/*
 * Titled link with image; type, end date, scheme id and Content list default to null.
 */
package com.elsavia.catalog.models.apnl

data class MileRixObject(
        val title : String?,
        val url : String?,
        val image : String?,
        val type : String? = null,
        val date_end: String? = null,
        val urlscheme_id : Int? = null,
        val content: List<Content>? = null
)
