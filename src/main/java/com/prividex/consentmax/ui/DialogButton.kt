/*
 * Draws one dialog button in Material 3, styled from the dialog's branding. A main button fills
 * with the primary color and writes its text in the secondary color. Any other button swaps the
 * two colors and adds a 2dp primary-colored border, so both kinds keep the same two-tone look.
 * Missing settings fall back to black, white, square corners and 14sp text.
 */
package com.prividex.consentmax.ui

import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prividex.consentmax.model.DialogDetails

@Composable
fun DialogButton(
    onClick: () -> Unit, dialogDetails: DialogDetails, text: String?, isMainButton: Boolean = true
) {
    // When uiSettings or style is null, the primary color falls back to black and the secondary to
    // white.
    val brandingPrimary = dialogDetails.dialogSettings.uiSettings?.style?.primaryColor ?: Color.Black
    val brandingSecodary = dialogDetails.dialogSettings.uiSettings?.style?.secondaryColor ?: Color.White

    val backgroundColor = if (isMainButton) brandingPrimary else brandingSecodary
    val buttonColor = if (isMainButton) brandingSecodary else brandingPrimary

    val oButtonBorderColor = if (isMainButton) Color.Transparent else brandingPrimary
    val oButtonBorderWidth = if (isMainButton) 0.dp else 2.dp
    val border = BorderStroke(oButtonBorderWidth, oButtonBorderColor)

    val cfgFonts = LocalConfiguration.current
    // In landscape the button keeps only its 32dp height and wraps its width. In portrait it spans
    // the full width.
    var oModifier: Modifier = if (cfgFonts.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        Modifier.height(32.dp)
    } else {
        Modifier
            .fillMaxWidth()
            .height(32.dp)
    }

    val buttonColors =
        ButtonDefaults.buttonColors(backgroundColor, buttonColor)

    // A missing radius gives 0, so the corners are square.
    val borderRadius: Int = dialogDetails.dialogSettings.uiSettings?.style?.buttons?.radius ?: 0
    val oShape: RoundedCornerShape = RoundedCornerShape(borderRadius.dp)

    // Zero elevation keeps the button flat, with no shadow.
    val buttonElevations = ButtonDefaults.buttonElevation(0.dp)

    Button(
        onClick,
        modifier = oModifier,
        colors = buttonColors,
        shape = oShape,
        border = border,
        elevation = buttonElevations,
        content = {
            Text(
                text ?: "TODO", color = buttonColor, fontSize = (dialogDetails.dialogSettings.uiSettings?.style?.buttons?.fontSize?.toFloat() ?: (1.0f * 14)).sp, fontWeight = FontWeight.W600, lineHeight = (1 * (dialogDetails.dialogSettings.uiSettings?.style?.buttons?.fontSize?.toFloat() ?: (1.0f * 14.0f))).sp
            )
        })
}
