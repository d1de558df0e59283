/*
 * Two stateless composables draw tappable buttons: a favorite icon whose drawable is picked from
 * the caller's flags, and a pill-shaped button with a pin icon and a localized label. Each one
 * forwards taps to the caller's onClick, so the caller owns the favorite state and must recompose
 * with a new value for the icon to change.
 */
package com.elsavia.core.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.elsavia.core.R
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun ProductWishlistButton(
    modifier: Modifier = Modifier,
    isIconWithBackground: Boolean = false,
    isProductFavorite: Boolean,
    onClick: () -> Unit
) {
    // Remembered so the same source survives recomposition; it is paired with indication = null,
    // so taps give no visual feedback.
    val interactionSource = remember { MutableInteractionSource() }
    Icon(
        painter = painterResource(
            when {
                // The favorite flag wins: with isProductFavorite true and isIconWithBackground
                // true, the enabled drawable is shown, so the background flag only matters when
                // the product is not a favorite.
                isProductFavorite -> R.drawable.ic_favorite_enabled
                isIconWithBackground -> R.drawable.ic_favorite_disabled_with_background
                else -> R.drawable.ic_favorite_disabled
            }
        ),
        contentDescription = "",
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { onClick() }
        ),
        tint = Color.Unspecified
    )
}

@Composable
fun StoresButton(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.dsColorsV2.transparent,
    onClick: () -> Unit
) {
    // Modifier order matters here: clip comes before background, so the fill stays inside the 50
    // percent rounded pill, and clickable comes before padding, so the whole padded area responds
    // to taps.
    Row(
        modifier = modifier
            .border(1.dp, MaterialTheme.dsColorsV2.deepBlue.deepBlue400, RoundedCornerShape(50))
            .clip(RoundedCornerShape(50))
            .background(backgroundColor)
            .clickable(onClick = { onClick() })
            .padding(horizontal = Spacing.XL, vertical = Spacing.MD),
        horizontalArrangement = Arrangement.spacedBy(Spacing.MD),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon and the text share the textPrimary color.
        Icon(
            modifier = Modifier.size(Spacing.XL),
            painter = painterResource(R.drawable.localization_pin_icon),
            contentDescription = "",
            tint = MaterialTheme.dsColorsV2.textPrimary,
        )

        Text(
            text = stringResource(id = R.string.stores_tab_title),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.SMALL_2
        )
    }
}
