/*
 * Builds the visual style only through fromJson, as the constructor is private. Colours and the
 * select mode come from optString, so a missing key yields an empty string that is passed on to
 * the converter. "container" and "buttons", by contrast, are read with a direct get and cast and
 * must be present objects.
 */
package com.prividex.consentmax.model

import androidx.compose.ui.graphics.Color
import com.prividex.consentmax.ext.colorFromRGBO
import com.prividex.consentmax.ext.pxFromString
import org.json.JSONObject

class UiStyle private constructor(
val primaryColor: Color,
val secondaryColor: Color,
val accentColor: Color,
val brandsTickerColor: Color,
val selectMode: SelectMode,
val containerBorderRadius: Int?,
val buttons: ButtonUiStyle) {
    companion object {
        fun fromJson(json: JSONObject): UiStyle {
            return UiStyle(
                primaryColor = json.optString("primary_color").colorFromRGBO(),
                secondaryColor = json.optString("secondary_color").colorFromRGBO(),
                accentColor = json.optString("accent_color").colorFromRGBO(),
                brandsTickerColor = json.optString("brands_ticker_color").colorFromRGBO(),
                selectMode = SelectMode.fromValue(json.optString("select_mode")),
                containerBorderRadius = (json["container"] as JSONObject).optString("border_radius").pxFromString(),
                buttons = ButtonUiStyle.fromJson(json["buttons"] as JSONObject)
            )
        }
    }
}
