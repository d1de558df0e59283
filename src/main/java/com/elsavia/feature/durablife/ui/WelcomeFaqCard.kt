/*
 * Draws a tappable dark blue card with an icon above a short title, both tinted white. The caller
 * supplies the painter, the text and the click handler, and the card passes the click straight
 * through without keeping any state of its own.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun WelcomeFaqCard(
    icon: Painter,
    title: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The whole card is the click target. The caller's modifier goes on the card, not on the inner
    // column, so outside sizing wraps around the fixed-height content.
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(Spacing.LG),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue700
        )
    ) {
        // A fixed 116 dp height with SpaceBetween keeps the icon at the top and the title at the
        // bottom of the padded area. Cards of this kind therefore stay the same height whatever
        // the title length.
        Column(
            modifier = Modifier
                .height(116.dp)
                .padding(Spacing.XL),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // With no content description, screen readers get only the title text.
            Icon(
                painter = icon,
                contentDescription = null,
                tint = MaterialTheme.dsColorsV2.white
            )
            Text(
                text = title,
                color = MaterialTheme.dsColorsV2.white,
                fontSize = FontSize.TEXT_XS,
                fontWeight = FontWeight.W600
            )
        }
    }
}

@Preview
@Composable
private fun WelcomeFaqCardPreview() {
    ElsaviaDSTheme {

    }
}
