/*
 * Parses the dialog settings from JSON in one of two shapes. A visible dialog also carries
 * alliance members and UI settings. A hidden one keeps only the notice bar flag and leaves those
 * fields null.
 */
package com.prividex.consentmax.model

import org.json.JSONArray
import org.json.JSONObject

class DialogSettings(
    val visible: Boolean,
    val allianceMembers: List<Retailer>? = null,
    val uiSettings: UiSettings? = null,
    val preventNoticeBarDisplay: Boolean
) {
    companion object {

        fun fromJson(json: JSONObject): DialogSettings {
            val allianceMembers: List<Retailer> =
                if (json.has("alliance_members")) {
                    val array: JSONArray = json["alliance_members"] as JSONArray
                    val listOut: MutableList<Retailer> = ArrayList()
                    for (i in 0 until array.length()) {
                        val obj: JSONObject = array[i] as JSONObject
                        // Ids that Retailer.fromId does not resolve return null and are dropped,
                        // so the list may be shorter than the JSON array.
                        val idOut = Retailer.fromId(obj["id"] as String)

                        if (idOut != null) {
                            listOut.add(idOut)
                        }
                    }
                    listOut
                } else listOf()
            // visible is required; ui_settings is read only when it is true, so a hidden dialog
            // needs no ui_settings key.
            if (json["visible"] as Boolean) {

                val visible = json["visible"] as Boolean
                val uiSettings = UiSettings.fromJson(json["ui_settings"] as JSONObject)

                // An absent flag defaults to false, and the same rule repeats in the hidden
                // branch.
                val preventNoticeBarDisplay: Boolean = if (json.has("prevent_notice_bar_display")) {
                    json["prevent_notice_bar_display"] as Boolean
                } else {
                    false
                }
                return DialogSettings(visible, allianceMembers, uiSettings, preventNoticeBarDisplay)
            } else {
                val preventNoticeBarDisplay: Boolean = if (json.has("prevent_notice_bar_display")) {
                    json["prevent_notice_bar_display"] as Boolean
                } else {
                    false
                }
                return DialogSettings(false, preventNoticeBarDisplay = preventNoticeBarDisplay)
            }
        }
    }
}
