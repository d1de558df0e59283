/*
 * Draws a tappable row with a text label followed by a tinted icon, sized and coloured from
 * design-system tokens. The caller supplies the label, the drawable resource id and the click
 * action.
 */
package com.elsavia.ui.article.productsheet.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun ProductButton(
    modifier: Modifier = Modifier,
    text: String,
    iconId: Int,
    onClick: () -> Unit
) {
    // clip comes before clickable, so the ripple stays inside the rounded corners. padding comes
    // after clickable, so the padded area also responds to touches.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(Radius.MD))
            .clickable(onClick = onClick)
            .padding(horizontal = Spacing.LG, vertical = Spacing.MD),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = text,
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_SM,
            fontWeight = FontWeight.Medium
        )
        // Inside a Row, size sets the horizontal gap between label and icon to Spacing.MD.
        Spacer(modifier = Modifier.size(Spacing.MD))
        // The icon has no content description, so the text label is its only accessible
        // description. The tint replaces the drawable's own colours with deepBlue800.
        Image(
            painter = painterResource(id = iconId),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue800)
        )
    }
}
