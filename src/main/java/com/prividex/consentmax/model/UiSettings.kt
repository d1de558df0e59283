/*
 * Pairs a UiStyle with a Content, parsing each from the "style" and "content" objects, both of
 * which must be present.
 */
package com.prividex.consentmax.model

import org.json.JSONObject

class UiSettings(val style: UiStyle, val content: Content) {
    companion object {
        fun fromJson(json: JSONObject): UiSettings {
            return UiSettings(UiStyle.fromJson(json["style"] as JSONObject), Content.fromJson(json["content"] as JSONObject))
        }
    }

}
