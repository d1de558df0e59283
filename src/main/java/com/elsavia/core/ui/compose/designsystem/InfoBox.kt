/*
 * Draws a rounded message box with a border, where InfoBoxType decides the background colour,
 * border colour and leading icon, followed by row content from the caller. Success and Error each
 * get their own palette and picto. Any other type falls back to the blue palette and the grey
 * warning picto.
 */
package com.elsavia.core.ui.compose.designsystem

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.elsavia.core.R
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun InfoBox(
    modifier: Modifier = Modifier,
    type: InfoBoxType,
    content: @Composable RowScope.() -> Unit,
) {
    // The else branch catches every value except Success and Error, which means Alert.
    val color = when (type) {
        InfoBoxType.Success -> MaterialTheme.dsColorsV2.success.success050
        InfoBoxType.Error -> MaterialTheme.dsColorsV2.error.error050
        else -> MaterialTheme.dsColorsV2.deepBlue.deepBlue050
    }
    val border = when (type) {
        InfoBoxType.Success -> MaterialTheme.dsColorsV2.success.success500
        InfoBoxType.Error -> MaterialTheme.dsColorsV2.error.error500
        else -> MaterialTheme.dsColorsV2.deepBlue.deepBlue800
    }
    // The caller's modifier comes first, so its own size or padding sits outside the box.
    // Background and border share one shape, and the 16 dp padding comes last, so content sits
    // inside the border.
    val modifier = modifier
        .background(
            color = color,
            shape = RoundedCornerShape(Radius.MD),
        )
        .border(
            width = 2.dp,
            color = border,
            shape = RoundedCornerShape(Radius.MD)
        )
        .padding(
            horizontal = Spacing.DP_16,
            vertical = Spacing.DP_16
        )
    val picto = when (type) {
        InfoBoxType.Success -> R.drawable.picto_check_valid
        InfoBoxType.Error -> R.drawable.picto_alert
        else -> R.drawable.picto_infobox_warning_grey
    }
    // Top alignment keeps the icon level with the first line of content that runs over several
    // lines.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The icon is decorative, with no content description, and always 24 dp.
        Image(
            painter = painterResource(picto),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Spacer(
            Modifier.size(Spacing.DP_12)
        )
        // The content runs in RowScope, so callers can use weight to fill the rest of the width.
        content()
    }
}
