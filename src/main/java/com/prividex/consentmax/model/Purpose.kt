/*
 * Parses one purpose from JSON. id, title and text are required strings, and enabled defaults to
 * false. filtered comes from the caller, not from the JSON.
 */
package com.prividex.consentmax.model

import org.json.JSONObject

class Purpose(
    val id: String,
    val title: String,
    val text: String,
    val enabled: Boolean,
    val filtered: Boolean
) {
    companion object {
        fun fromJson(json: JSONObject, filtered: Boolean): Purpose {
            val id = json["id"] as String
            val title = json["title"] as String
            val text = json["text"] as String
            val enabled = json.optBoolean("enabled", false)

            return Purpose( id, title, text, enabled, filtered)
        }
    }
}
