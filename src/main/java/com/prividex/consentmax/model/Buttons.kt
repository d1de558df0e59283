/*
 * Holds the four button labels read from a JSON object; each field is assigned once in init and
 * cannot change afterward.
 */
package com.prividex.consentmax.model

import org.json.JSONObject

class Buttons(
    acceptAll: String,
    rejectAll: String,
    configureSettings: String,
    confirmMyChoices: String
) {
    val acceptAll: String
    val rejectAll: String
    val configureSettings: String
    val confirmMyChoices: String

    init {
        this.acceptAll = acceptAll
        this.rejectAll = rejectAll
        this.configureSettings = configureSettings
        this.confirmMyChoices = confirmMyChoices
    }

    companion object {
        fun fromJson(json: JSONObject): Buttons {
            // Every key is mandatory: a missing key makes JSONObject.get throw JSONException, and
            // a non-string value fails the cast with ClassCastException, so parsing stops at the
            // first bad label.
            val acceptAll: String = json["accept_all"] as String
            val rejectAll: String = json["reject_all"] as String
            val configureSettings: String = json["configure_settings"] as String
            val confirmMyChoices: String = json["confirm_my_choices"] as String
            return Buttons(acceptAll, rejectAll, configureSettings, confirmMyChoices)
        }
    }
}
