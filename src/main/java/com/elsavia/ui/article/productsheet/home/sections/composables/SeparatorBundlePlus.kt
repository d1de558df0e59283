/*
 * Draws a plus pictogram inside two concentric bordered rounded squares, as a separator between
 * bundle items. The chosen SeparatorBundleSize sets all four dimensions together through parallel
 * when expressions, so the outer box, inner box, inner corner radius and icon scale as one set.
 * Both boxes center their content, and both borders use the same blue at different opacities.
 */
package com.elsavia.ui.article.productsheet.home.sections.composables

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.elsavia.core.R

import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun SeparatorBundlePlus(
    modifier: Modifier = Modifier,
    size: SeparatorBundleSize = SeparatorBundleSize.LARGE,
) {
    // The else branch covers LARGE, the only other enum value; both sizes leave an 8dp ring
    // between the boxes, e.g. (56 − 40) / 2 = 8 and (40 − 24) / 2 = 8.
    val outerSize =
        when (size) {
            SeparatorBundleSize.SMALL -> 40.dp
            else -> 56.dp
        }
    val innerSize =
        when (size) {
            SeparatorBundleSize.SMALL -> 24.dp
            else -> 40.dp
        }
    val innerRadius =
        when (size) {
            SeparatorBundleSize.SMALL -> Radius.MD
            else -> Radius.LG
        }
    val iconSize =
        when (size) {
            SeparatorBundleSize.SMALL -> 16.dp
            else -> 32.dp
        }

    // The outer border always uses Radius.LG whatever the size, while only the inner border
    // follows innerRadius; its 0.2 alpha keeps it fainter than the inner 0.5.
    Box(
        modifier = modifier
            .size(outerSize)
            .border(
                width = Stroke.EXTRA_SMALL,
                color = MaterialTheme.dsColorsV2.blue.blue700.copy(alpha = 0.2f),
                shape = RoundedCornerShape(Radius.LG),
            ),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier
                .size(innerSize)
                .border(
                    width = Stroke.EXTRA_SMALL,
                    color = MaterialTheme.dsColorsV2.blue.blue700.copy(alpha = 0.5f),
                    shape = RoundedCornerShape(innerRadius),
                ),
            contentAlignment = Alignment.Center,
        ) {
            // Color.Unspecified leaves the drawable's own colors untinted.
            Icon(
                painter = painterResource(R.drawable.picto_bundle_plus),
                contentDescription = "plus",
                modifier = Modifier.size(iconSize),
                tint = Color.Unspecified,
            )
        }
    }
}
