/*
 * Parses notice bar visibility and texts; visible is required, and the text fields come from
 * optString, so they are never null here.
 */
package com.prividex.consentmax.model

import org.json.JSONObject

class NoticeBarSettings(
    val visible: Boolean,
    val text: String?,
    val buttonText: String?
) {
    companion object {
        fun fromJson(json: JSONObject): NoticeBarSettings {
            val visible = json["visible"] as Boolean
            val text = json.optString("text")
            val buttonText = json.optString("button_text")
            return NoticeBarSettings(visible, text, buttonText)
        }
    }
}
