/*
 * Builds the full text content from JSON by handing each of the four pages, the buttons and the
 * radios to its own parser. The pages and buttons are required, and the radios have a fallback.
 */
package com.prividex.consentmax.model

import org.json.JSONObject

class Content(
    val introductionPage: ContentDetail,
    val settingsPage: ContentDetail,
    val partnerPage: ContentDetail,
    val privacyPage: ContentDetail,
    val buttons: Buttons,
    val radios: Radios
) {

    companion object {
        fun fromJson(json: JSONObject): Content {
            // Each page key must exist and hold an object, or get or the cast throws and no
            // Content is built.
            val introductionPage: ContentDetail =
                ContentDetail.fromJson(json["introduction_page"] as JSONObject)
            val settingsPage: ContentDetail =
                ContentDetail.fromJson(json["settings_page"] as JSONObject)
            val partnerPage: ContentDetail =
                ContentDetail.fromJson(json["partner_page"] as JSONObject)
            val privacyPage: ContentDetail =
                ContentDetail.fromJson(json["privacy_page"] as JSONObject)

            val buttons = Buttons.fromJson(json["buttons"] as JSONObject)
            // Radios is the only optional section: when the key is missing, Radios.fallback()
            // supplies the value instead of failing like the other casts.
            val radios: Radios = if (json.has("radios")) {
                Radios.fromJson(json["radios"] as JSONObject)
            } else {
                Radios.fallback()
            }
            return Content(
                introductionPage,
                settingsPage,
                partnerPage,
                privacyPage,
                buttons,
                radios
            )
        }
    }
}
