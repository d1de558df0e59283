/*
 * Wraps the Material3 RadioButton. It passes the modifier, the selection and the click straight
 * through and replaces only the selected colour with orange800. With the default null onClick,
 * Material3 makes the button non-interactive, which suits rows that handle the click themselves.
 */
package com.elsavia.core.ui.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun RadioButton(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onClick: (() -> Unit)? = null
) {
    androidx.compose.material3.RadioButton(
        modifier = modifier,
        selected = selected,
        onClick = onClick,
        colors = RadioButtonDefaults.colors(
            selectedColor = MaterialTheme.dsColorsV2.orange.orange800
        )
    )
}
