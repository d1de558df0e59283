/*
 * Lays out a screen with a decorative background image, a tinted icon placed relative to that
 * background, and caller-supplied content in a centered column, all inside one ConstraintLayout.
 * BackgroundCircleScreen creates the three references and applies constraint helpers inside each
 * constrainAs block, so the icon depends on the background and the column on the icon or the
 * background. BackgroundCircleLiteScreen only forwards to it with preset values.
 */
package com.elsavia.core.ui.compose.designsystem.combo1.background

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.elsavia.core.R

import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Fills the whole available space; the defaults give a 64dp icon over the full-size circle-waves
 * drawable drawn in its own colors.
 */
@Composable
fun BackgroundCircleScreen(
    @DrawableRes iconId: Int,
    iconSize: Dp = 64.dp,
    backgroundCircleColor: Color? = null,
    @DrawableRes backgroundCircleIconId: Int = R.drawable.ic_circle_waves,
    backgroundFillMaxSize: Boolean = true,
    isContentConstraintToBackground: Boolean = false,
    columnContent: @Composable () -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // Destructuring assigns references by position, so background, icon and column must keep
        // this order to match the constraints below.
        val (background, icon, columnContentRef) = createRefs()

        // With backgroundFillMaxSize false the image is sized by its drawable alone; a null
        // backgroundCircleColor gives a null colorFilter, leaving the drawable's colors as they
        // are.
        Image(
            painter = painterResource(id = backgroundCircleIconId),
            contentDescription = null,
            modifier = (if (backgroundFillMaxSize) Modifier.fillMaxSize() else Modifier)
                .constrainAs(background) {
                    backgroundIconConstraint()
                },
            contentScale = ContentScale.Fit,
            colorFilter = backgroundCircleColor?.let { ColorFilter.tint(it) }
        )
        // The icon is always tinted with the theme's orange800, whatever colors iconId has, and
        // drawn at exactly iconSize.
        Image(
            painter = painterResource(iconId),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(icon) {
                    backgroundIconTopConstraint(ref = background)
                }
                .size(size = iconSize),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.orange.orange800)
        )
        // When false, the column is placed from the icon. When true, it is placed from the
        // background. The fixed column constraints follow in the same block.
        Column(
            modifier = Modifier
                .constrainAs(columnContentRef) {
                    if (!isContentConstraintToBackground) {
                        columnGuideConstraint(ref = icon)
                    } else {
                        columnGuideConstraintFromIcon(ref = background)
                    }
                    // This call gets the icon reference in both branches, so it applies whichever
                    // way the flag is set.
                    columnConstraint(ref = icon)
                }
                .fillMaxWidth()
                .padding(horizontal = Spacing.XL),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            columnContent()
        }
    }
}

/**
 * Uses a 40dp icon and the small background drawable, untinted and not stretched to fill the
 * screen; only the flag and content vary.
 */
@Composable
fun BackgroundCircleLiteScreen(
    @DrawableRes iconId: Int,
    isContentConstraintToBackground: Boolean = false,
    columnContent: @Composable () -> Unit
) {
    BackgroundCircleScreen(
        iconId = iconId,
        iconSize = 40.dp,
        backgroundCircleColor = null,
        backgroundCircleIconId = R.drawable.waves_small_purple_bg,
        backgroundFillMaxSize = false,
        isContentConstraintToBackground = isContentConstraintToBackground
    ) {
        // The caller's content is passed through unchanged as the column body.
        columnContent()
    }
}
