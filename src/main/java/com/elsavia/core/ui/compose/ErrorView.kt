/*
 * Composables that draw a centered full-screen error state and a separate decorative ring motif.
 * ErrorView fills the available space with a background color and padding, then passes the image
 * into BackgroundCircleLiteScreen. That component's content slot holds the title, the description
 * and a full-width retry button. The optional display callback runs once when the view enters
 * composition. BackGroundRiples is not called by ErrorView; it draws two concentric circle
 * outlines around a tinted icon.
 */
package com.elsavia.core.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.combo1.background.BackgroundCircleLiteScreen

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Full-screen error state. Every text and the image come from resource ids, so callers override
 * only what differs. Only onRetry is required.
 */
@Composable
fun ErrorView(
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = Spacing.XL_4,
    verticalPadding: Dp = Spacing.XL_4,
    image: Int = R.drawable.ic_generic_error,
    backgroundColor: Color = MaterialTheme.dsColorsV2.backgroundTertiary,
    mainTextId: Int = R.string.catalog_error_title,
    secondaryTextId: Int = R.string.catalog_error_desc,
    onErrorViewDisplay: (() -> Unit)? = null,
    mainButtonTextId: Int = R.string.retry,
    onRetry: () -> Unit,
) {
    // Keyed on Unit, this effect runs once each time the view enters composition, not on every
    // recomposition. A changed callback or text id therefore does not fire it again, while leaving
    // and re-entering composition does. A null callback makes it a no-op.
    LaunchedEffect(Unit) {
        onErrorViewDisplay?.invoke()
    }
    // Background is applied before padding, so the color also covers the padded margin.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundColor)
            .padding(horizontal = horizontalPadding, vertical = verticalPadding),
        contentAlignment = Alignment.Center,
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            // The image id is forwarded as iconId, and the column below is passed as the trailing
            // content lambda.
            BackgroundCircleLiteScreen(iconId = image) {
                // Spacing.XL_3 separates the text block from the button block, while the items
                // inside each block use the tighter Spacing.SM.
                Column(
                    verticalArrangement = Arrangement.spacedBy(Spacing.XL_3),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(Spacing.SM),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Title and description share color and centered alignment and differ only
                        // in size and weight: DISPLAY_MD extra bold here, TEXT_LG at the default
                        // weight below.
                        Text(
                            text = stringResource(id = mainTextId),
                            color = MaterialTheme.dsColorsV2.textPrimary,
                            fontSize = FontSize.DISPLAY_MD,
                            fontWeight = FontWeight.ExtraBold,
                            textAlign = TextAlign.Center
                        )
                        Text(
                            text = stringResource(id = secondaryTextId),
                            color = MaterialTheme.dsColorsV2.textPrimary,
                            fontSize = FontSize.TEXT_LG,
                            textAlign = TextAlign.Center,
                        )
                    }
                    Column(
                        verticalArrangement = Arrangement.spacedBy(Spacing.SM),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The click lambda calls onRetry on every tap, and the button fills the
                        // column width.
                        ButtonPrimary(
                            modifier = Modifier.fillMaxWidth(),
                            size = CTASize.LG,
                            text = stringResource(id = mainButtonTextId),
                            onClick = { onRetry() }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Sizes are fixed: an 80dp icon centered in a 176dp ring, centered in a 380dp ring. That leaves a
 * 48dp gap between icon and inner ring on each side, and (380 − 176) / 2 = 102dp between the
 * rings.
 */
@Composable
fun BackGroundRiples(modifier: Modifier, image: Int = R.drawable.illu_house) {
    // CircleShape turns each square box's border into a round outline, using the lighter orange200
    // for the outer ring and orange300 for the inner one.
    Box(
        modifier = modifier
            .size(380.dp)
            .border(width = Stroke.SMALL, color = MaterialTheme.dsColorsV2.orange.orange200, shape = CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .size(176.dp)
                .border(width = Stroke.SMALL, color = MaterialTheme.dsColorsV2.orange.orange300, shape = CircleShape),
            contentAlignment = Alignment.Center

        ) {
            // A null contentDescription makes accessibility services skip the icon, and the tint
            // recolors the painter to orange800.
            Icon(
                painter = painterResource(id = image),
                contentDescription = null,
                modifier = Modifier.size(80.dp),
                tint = MaterialTheme.dsColorsV2.orange.orange800,
            )
        }
    }
}
