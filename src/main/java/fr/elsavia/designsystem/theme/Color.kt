/*
 * Exposes the design-system palette through a static composition local, read as
 * MaterialTheme.dsColorsV2, falling back to DSColorsV2() when no provider is set.
 */
package fr.elsavia.designsystem.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

val LocalDSColorsV2 = staticCompositionLocalOf<IDSColorsV2> { DSColorsV2() }

val isDarkTheme
    @Composable
    get() = isSystemInDarkTheme()

/**
 * Provide whole DS color palette.
 */
val MaterialTheme.dsColorsV2
    @Composable
    get() = LocalDSColorsV2.current
