/*
 * Draws a small rounded label chip whose background color is chosen by the caller, and previews
 * several chips side by side. The text color is always the theme's primary text color, so only the
 * background changes between states. Each preview places chips in a Row with XXS gaps inside
 * ElsaviaDSTheme, pairing labels with validation, warning or alert background tokens.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme

import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Status pill: a rounded chip with a [statusColor] background and the [statusLabel] as its
 * text, drawn in the DS v2 primary text color.
 */
@Composable
fun DurablifeStatus(
    statusLabel: String,
    statusColor: Color,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here: clip runs before background, so the fill is drawn with rounded
    // corners; padding comes after background, so the padded area is colored too. The caller's
    // modifier is applied outside all of these.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(Spacing.XS))
            .background(statusColor)
            .padding(horizontal = Spacing.XS, vertical = Spacing.XXS),
    ) {
        // The label uses the labelSmall style, so the chip's height comes from that text plus the
        // vertical XXS padding.
        Text(
            text = statusLabel,
            color = MaterialTheme.dsColorsV2.textPrimary,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/**
 * Shows three chips next to each other, each with its own status background token.
 */
@PreviewLightDark
@Composable
private fun DurablifeStatusPreview() {
    ElsaviaDSTheme {
        Row(
            modifier = Modifier.padding(Spacing.MD),
            horizontalArrangement = Arrangement.spacedBy(Spacing.XXS),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DurablifeStatus(
                statusLabel = "Active",
                statusColor = MaterialTheme.dsColorsV2.statusValidationBackground,
            )
            DurablifeStatus(
                statusLabel = "Expiring",
                statusColor = MaterialTheme.dsColorsV2.statusWarningBackground,
            )
            DurablifeStatus(
                statusLabel = "Inactive",
                statusColor = MaterialTheme.dsColorsV2.statusAlertBackground,
            )
        }
    }
}

/**
 * Shows the same component with other labels, reusing the warning and validation tokens from the
 * preview above.
 */
@PreviewLightDark
@Composable
private fun SavStatusResolvedPreview() {
    ElsaviaDSTheme {
        Row(
            modifier = Modifier.padding(Spacing.MD),
            horizontalArrangement = Arrangement.spacedBy(Spacing.XXS),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DurablifeStatus(
                statusLabel = "To do",
                statusColor = MaterialTheme.dsColorsV2.statusWarningBackground,
            )
            DurablifeStatus(
                statusLabel = "Done",
                statusColor = MaterialTheme.dsColorsV2.statusValidationBackground,
            )
        }
    }
}
