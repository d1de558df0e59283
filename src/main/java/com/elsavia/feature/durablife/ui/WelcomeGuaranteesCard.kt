/*
 * Draws a brand-colored rounded card with a drawable logo centered on its top edge, stacked inside
 * a Box. The card and the image share that Box, so the card's top padding sets how far the logo
 * reaches down over the card.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme

import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun WelcomeGuaranteesCard(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes on the Box, so any sizing or placing applies to the card and the
    // logo together.
    Box(modifier = modifier) {
        // The card is pushed down so the logo below overlaps its top edge
        Card(
            modifier = Modifier.padding(top = Spacing.XL_4),
            shape = RoundedCornerShape(Radius.XL_3),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand
            )
        ) {

        }
        // Drawn after the Card, so it sits on top of it. TopCenter pins it to the Box's top,
        // Spacing.XL_4 above the card, so any part of the image taller than that spacing covers
        // the card's edge.
        Image(
            painter = painterResource(id = R.drawable.ic_the_infinity_club),
            modifier = Modifier.align(Alignment.TopCenter),
            contentDescription = null
        )
    }
}

@Preview
@Composable
private fun WelcomeGuaranteesCardPreview() {
    ElsaviaDSTheme {

    }
}
