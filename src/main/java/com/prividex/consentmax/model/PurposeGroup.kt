/*
 * Turns one JSON object into a PurposeGroup, reading every field with a direct get and cast, so a
 * missing key or a wrong type throws instead of giving a default. Each entry of the "purposes"
 * array is parsed by Purpose.fromJson, which also receives the group's own "filtered" flag.
 */
package com.prividex.consentmax.model

import org.json.JSONArray
import org.json.JSONObject

class PurposeGroup(
    val id: String,
    val title: String,
    val text: String,
    val introTitle: String,
    val introText: String,
    val purposes: List<Purpose>,
    val crossRetailer: Boolean,
    val filtered: Boolean,
) {
        companion object {
            fun fromJson(json: JSONObject): PurposeGroup {
                val purposes = json["purposes"] as JSONArray
                val purposesList = ArrayList<Purpose>()

                for (i in 0 until purposes.length()) {
                    val purpose = purposes[i] as JSONObject
                    // Every purpose gets the group-level filtered value, so all purposes in one
                    // group share it.
                    purposesList.add(Purpose.fromJson(purpose, json["filtered"] as Boolean))
                }

                return PurposeGroup(
                    id = json["id"] as String,
                    title = json["title"] as String,
                    text = json["text"] as String,
                    introTitle = json["intro_title"] as String,
                    introText = json["intro_text"] as String,
                    purposes = purposesList,
                    crossRetailer = json["cross_retailer"] as Boolean,
                    filtered = json["filtered"] as Boolean,
                )
            }
        }

}
