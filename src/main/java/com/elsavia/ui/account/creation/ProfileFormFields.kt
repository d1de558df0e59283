/*
 * Draws a 0.5 dp horizontal divider coloured with the design system's deepBlue100 shade, for reuse
 * as a separator between form sections.
 */
package com.elsavia.ui.account.creation

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
internal fun ProfileDivider() {
    HorizontalDivider(
        thickness = 0.5.dp,
        color = MaterialTheme.dsColorsV2.deepBlue.deepBlue100
    )
}
