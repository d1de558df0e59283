/*
 * Holds optional page details; toJson copies only the non-null fields into a map under snake_case
 * keys, so absent fields add no entry.
 */
package com.prividex.consentmax.api

/**
 * Dialog context.
 */
class DialogContext(
    val pageName: String? = null,
    val pageType: String? = null,
    val pageUrl: String? = null
) {
    fun toJson(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        pageName?.let { map["page_name"] = it }
        pageType?.let { map["page_type"] = it }
        pageUrl?.let { map["page_url"] = it }
        return map
    }
}
