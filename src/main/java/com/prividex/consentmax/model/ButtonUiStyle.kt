/*
 * Holds an optional button corner radius and font size, parsed from pixel strings such as "12px"
 * into 12; a missing or unparsable value becomes null.
 */
package com.prividex.consentmax.model

import com.prividex.consentmax.ext.pxFromString
import org.json.JSONObject

class ButtonUiStyle(
    val radius: Int? = null,
    val fontSize: Int? = null
) {
    companion object {
        fun fromJson(json: JSONObject): ButtonUiStyle {
            val radius = json.optString("radius").pxFromString()
            val fontSize = json.optString("font_size").pxFromString()

            return ButtonUiStyle(radius, fontSize)
        }
    }
}
