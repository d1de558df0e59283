/*
 * Draws a thin horizontal divider in the design system's deep blue. The padding is applied both
 * above and below it, and the default 0.dp adds no space.
 */
package com.elsavia.ui.account.login.form.fields

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun FieldDivider(padding: Dp = 0.dp) {
    HorizontalDivider(
        modifier = Modifier.padding(vertical = padding),
        thickness = 0.5.dp,
        color = MaterialTheme.dsColorsV2.deepBlue.deepBlue100
    )
}
