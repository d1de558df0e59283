/*
 * Draws a rounded, tappable tile with an icon stacked over a centered label, which by default
 * reads as a red delete action from the design system theme.
 */
package com.elsavia.core.ui.compose.designsystem.combo1.anchoreddraggable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.elsavia.core.R

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Only the modifier and click callback are required. The modifier has no default, so the caller
 * decides the tile's size and placement, while the colors, radius, icon and text fall back to the
 * delete preset.
 */
@Composable
fun AnchoredButton(
    modifier: Modifier,
    backgroundColor: Color = MaterialTheme.dsColorsV2.error.error500,
    backgroundRadius: Dp = Radius.XL_2,
    @DrawableRes iconId: Int = R.drawable.trash_delete,
    @StringRes textId: Int = R.string.wishlist_delete_dialog_btn_delete,
    onBackgroundColor: Color = MaterialTheme.dsColorsV2.white,
    onClick: () -> Unit,
) {
    // Clip comes before background so the fill takes the rounded shape. Clickable also follows
    // clip, so the ripple stays inside the corners. Padding comes last, which keeps the padded
    // edge tappable.
    Column(
        modifier = modifier
            .clip(shape = RoundedCornerShape(backgroundRadius))
            .background(color = backgroundColor)
            .clickable(onClick = { onClick() })
            .padding(horizontal = Spacing.XL),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Content description is null because the label below already names the action. The size
        // stays 24dp however large the tile is.
        Icon(
            painter = painterResource(iconId),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = onBackgroundColor,
        )
        Spacer(modifier = Modifier.height(Spacing.MD))
        // Centered alignment keeps a wrapped label lined up under the icon.
        Text(
            text = stringResource(textId),
            color = onBackgroundColor,
            fontSize = FontSize.TEXT_XS,
            textAlign = TextAlign.Center,
        )
    }
}
