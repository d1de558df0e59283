/*
 * Shows an energy tag image, loaded by Coil from the given string, at the top-start of a
 * full-width column indented by Spacing.XL.
 */
package com.elsavia.ui.article.productsheet.energytag

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage
import fr.elsavia.designsystem.size.Spacing

@Composable
fun EnergyTag(
    modifier: Modifier = Modifier,
    energyTag: String?
) {
    // When the tag is null nothing is emitted, so the caller's modifier takes up no space.
    if (energyTag != null) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(start = Spacing.XL),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The image has a fixed XL_6 by XL_3 size, and its null contentDescription makes
            // accessibility services treat it as decorative.
            AsyncImage(model = energyTag, contentDescription = null, modifier = Modifier.size(Spacing.XL_6, Spacing.XL_3))
        }
    }
}
