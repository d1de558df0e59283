/*
 * Draws a compact badge marking a store as the favorite: a row with a pink rounded background, a
 * small wishlist pictogram tinted deep blue, a gap, and a localized label.
 */
package com.elsavia.core.ui.compose.store

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.elsavia.core.R

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Callers can override paddingValues to change the inner spacing; by default it is Spacing.XS on
 * all four sides.
 */
@Composable
fun FavoriteStoreFlap(
    paddingValues: PaddingValues = PaddingValues(Spacing.XS),
) {
    // Background comes before padding in the modifier chain so the pink fill also covers the
    // padded area; swapping them would leave the padding outside the colored shape.
    Row(
        modifier = Modifier
            .background(
                color = MaterialTheme.dsColorsV2.pink.pink100,
                shape = RoundedCornerShape(Radius.XS),
            )
            .padding(paddingValues),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // A null contentDescription marks the pictogram as decorative, so accessibility services
        // announce only the label.
        Image(
            painter = painterResource(id = R.drawable.picto_wishlist),
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue800),
        )
        // In this Row the spacer adds a horizontal gap of Spacing.XS between the icon and the
        // label.
        Spacer(modifier = Modifier.size(Spacing.XS))
        // Because the row uses Alignment.Top, this label and the 12dp icon line up by their top
        // edges instead of being centered.
        Text(
            text = stringResource(R.string.favorite_store),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_XXS,
            fontWeight = FontWeight.Medium
        )
    }
}
