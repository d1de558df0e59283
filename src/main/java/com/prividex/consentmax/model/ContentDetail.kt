/*
 * Parses one page's title, text and link from JSON; an object without a title yields a blank
 * placeholder with null text and link.
 */
package com.prividex.consentmax.model

import org.json.JSONObject

class ContentDetail(
    val title: String,
    val text: String?,
    val url: String?
) {
    companion object {
        fun fromJson(json: JSONObject): ContentDetail {
            if (!json.has("title")) {
                return ContentDetail("", null, null)
            }
            return ContentDetail(
                json["title"] as String,
                json.optString("text"),
                json.optString("url")
            )
        }
    }
}
