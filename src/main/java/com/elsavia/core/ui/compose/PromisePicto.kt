/*
 * Draws a small availability marker. When isAvailable is true it shows a check tinted success500,
 * and when false it shows a grey cross tinted deepBlue400. The marker is sized to the Spacing.XL
 * token.
 */
package com.elsavia.core.ui.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.elsavia.core.R

import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun PromisePicto(
    modifier: Modifier = Modifier,
    isAvailable: Boolean
) {
    val painter = painterResource(
        if (isAvailable) R.drawable.ic_check else R.drawable.cross_grey
    )

    // The tint is chosen from the same flag as the drawable, so the shape and the colour always
    // agree.
    val color = if (isAvailable)
        MaterialTheme.dsColorsV2.success.success500
    else
        MaterialTheme.dsColorsV2.deepBlue.deepBlue400

    // The caller's modifier is applied first and size comes after it, so the caller's modifier
    // cannot change the icon's size.
    Icon(
        modifier = modifier
            .size(Spacing.XL),
        painter = painter,
        tint = color,
        contentDescription = ""
    )
}
