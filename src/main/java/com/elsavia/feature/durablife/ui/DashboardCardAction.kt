package com.elsavia.feature.durablife.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Each variant fixes the colour scheme, so callers pick a style by name rather than passing
 * colours.
 */
object DashboardCardAction {

    @Composable
    fun Info(
        icon: Painter,
        title: String,
        description: String?,
        iconEnd: Painter,
        onClick: () -> Unit
    ) {
        // Colours are read from MaterialTheme.dsColorsV2 during composition.
        DashboardCardActionImpl(
            icon = icon,
            title = title,
            description = description,
            iconEnd = iconEnd,
            iconStartTint = MaterialTheme.dsColorsV2.deepBlue.deepBlue500,
            titleTextColor = MaterialTheme.dsColorsV2.textPrimary,
            actionContainerColor = MaterialTheme.dsColorsV2.backgroundTertiary,
            onClick = onClick
        )
    }

    @Composable
    fun Error(
        icon: Painter,
        title: String,
        description: String?,
        iconEnd: Painter,
        onClick: () -> Unit
    ) {
        // Takes the same content as Info; only the start icon tint, title colour and container
        // colour switch to the error palette.
        DashboardCardActionImpl(
            icon = icon,
            title = title,
            description = description,
            iconEnd = iconEnd,
            iconStartTint = MaterialTheme.dsColorsV2.error.error700,
            titleTextColor = MaterialTheme.dsColorsV2.error.error800,
            actionContainerColor = MaterialTheme.dsColorsV2.error.error100,
            onClick = onClick
        )
    }
}
