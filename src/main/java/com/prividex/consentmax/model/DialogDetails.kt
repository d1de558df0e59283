/*
 * Parses the top-level dialog data: a list of purpose groups, the dialog and notice bar settings,
 * and a display id. Purpose groups are optional and become an empty list. The other three keys are
 * required, and a missing one makes JSONObject.get throw.
 */
package com.prividex.consentmax.model

import org.json.JSONArray
import org.json.JSONObject

class DialogDetails(
    val purposeGroups: List<PurposeGroup>,
    val dialogSettings: DialogSettings,
    val noticeBarSettings: NoticeBarSettings,
    val displayId: String
) {

    companion object {

        fun fromJson(json: JSONObject): DialogDetails {
            val purposeGroups = if (json.has("purpose_groups")) {
                val jsonPurposeGroups: JSONArray = json["purpose_groups"] as JSONArray
                val purposeGroups = mutableListOf<PurposeGroup>()

                for (i in 0 until jsonPurposeGroups.length()) {
                    // Each array element must be a JSON object, and the groups keep the array's
                    // order.
                    val purposeGroup = PurposeGroup.fromJson((jsonPurposeGroups[i] as JSONObject))
                    purposeGroups.add(purposeGroup)
                }
                purposeGroups
            } else {
                listOf()
            }
            val dialogSettings =
                DialogSettings.fromJson(json["dialog_settings"] as JSONObject)
            val noticeBarSettings =
                NoticeBarSettings.fromJson(json["notice_bar_settings"] as JSONObject)
            val displayId = json["display_id"] as String
            return DialogDetails(purposeGroups, dialogSettings, noticeBarSettings, displayId)
        }
    }
}
