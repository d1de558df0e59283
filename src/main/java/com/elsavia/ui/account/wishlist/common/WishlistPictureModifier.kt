/*
 * Sizes, borders and pads a wishlist picture. Size comes first so the thin rounded border is drawn
 * at the outer bound, and the padding after it keeps the picture inside the stroke. It must be
 * @Composable because it reads the theme colour.
 */
package com.elsavia.ui.account.wishlist.common

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * minOf caps the size: 100.dp becomes 72.dp, while 48.dp stays 48.dp.
 */
@Composable
fun Modifier.pictureWishlistModifier(
    size: Dp = 72.dp
) =
    this
        .size(minOf(size, 72.dp))
        .border(
            width = Stroke.SMALL,
            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue100,
            shape = RoundedCornerShape(Radius.XL_2),
        )
        .padding(Spacing.LG)
