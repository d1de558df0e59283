/*
 * Renders a small branded tile with an icon in a green circle above a short, centered caption,
 * plus a design-time preview. The card takes the width of its content's minimum intrinsic size,
 * and a column inside stacks and centers the icon and text. Whether the tile can be tapped depends
 * on whether the caller passes a handler.
 */
package com.elsavia.feature.durablife.ui

import com.elsavia.core.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Card's onClick cannot be null, so the nullable handler is wrapped in a lambda. The disabled
 * container color matches the enabled one, so a tile without a handler looks the same as a
 * clickable one.
 */
@Composable
fun WelcomeLittleCard(
    painter: Painter,
    text: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // The card is only enabled when a click handler is provided.
    Card(
        onClick = { onClick?.invoke() },
        modifier = modifier.width(IntrinsicSize.Min),
        enabled = (onClick != null),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand,
            disabledContainerColor = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand,
        ),
    ) {
        // The card is sized with IntrinsicSize.Min, so fillMaxWidth fills that minimum width and a
        // long caption wraps instead of widening the card. A caller's width, such as the preview's
        // 100.dp, comes first in the modifier chain and bounds it.
        Column(
            modifier = Modifier.fillMaxWidth().padding(Spacing.LG),
            verticalArrangement = Arrangement.spacedBy(Spacing.XS),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The background is applied before the padding, so the green circle covers the icon
            // plus Spacing.LG on every side. A null description marks the icon as decorative.
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .background(
                        color = MaterialTheme.dsColorsV2.green.green100,
                        shape = CircleShape,
                    ).padding(Spacing.LG),
            )
            // Captions longer than two lines are cut off with an ellipsis.
            Text(
                text = text,
                color = MaterialTheme.dsColorsV2.black,
                fontSize = FontSize.TEXT_XS,
                fontWeight = FontWeight.W600,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun WelcomeCardAssistantPreview() {
    ElsaviaDSTheme {
        // No onClick is passed, so the preview shows the disabled state, which looks the same as
        // the enabled one.
        WelcomeLittleCard(
            modifier = Modifier.width(100.dp),
            painter = painterResource(R.drawable.ico_navigation_assistant_filled_24),
            text = "Assistant",
        )
    }
}
