/*
 * Draws a tappable row with rounded corners that shows a bold label and then a small tinted arrow.
 * The caller gives the label and the tap action. The caller's modifier is applied before the
 * button's own clipping, click handling and padding.
 */
package com.elsavia.ui.article.productsheet.home.sections.composables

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
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.elsavia.core.R

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun ProductSectionButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) {
    // Clipping comes before clickable so the press indication stays inside the rounded corners,
    // and padding comes after it so the padded area also responds to taps.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(Radius.XL))
            .clickable { onClick() }
            .padding(Spacing.MD),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_SM,
            fontWeight = FontWeight.Bold
        )
        // In a Row only the width of this square spacer matters, and it sets the small gap between
        // label and arrow.
        Spacer(modifier = Modifier.size(Spacing.XS))
        // The back icon is turned 180 degrees so it points the other way. It has no content
        // description because the label already says what the button does.
        Image(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
                .rotate(180f),
            colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue800)
        )
    }
}
