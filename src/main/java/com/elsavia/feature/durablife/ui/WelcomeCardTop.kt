/*
 * Draws a header card: a background image laid under a column with a gradient from transparent to
 * dark blue, which holds a centered title, a subtitle and then caller-supplied content. The
 * caller's content runs last, with WelcomeCardTopDefaults as its receiver, so it can use that
 * object's members without qualifying them. Three previews wrap preview helpers in the
 * design-system theme.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.jakewharton.threetenabp.AndroidThreeTen

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.BLGFonts
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun WelcomeCardTop(
    modifier: Modifier = Modifier,
    content: @Composable WelcomeCardTopDefaults.() -> Unit,
) {
    // The Column is the only child that sets the Box's size, because the Image below uses
    // matchParentSize and so takes part only after the Box is measured.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // FillWidth scales the picture to the card's width, and TopCenter keeps its top edge in
        // view. If the scaled picture is taller than the card, the Image clips it to its bounds,
        // so its lower part is cut off.
        Image(
            modifier = Modifier
                .matchParentSize(),
            painter = painterResource(id = R.drawable.img_assistance_card),
            contentDescription = null,
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillWidth,
        )

        // endY is in pixels, and past it the gradient stays deepBlue800. For example, on a card
        // 1000 px tall the bottom 300 px are solid blue. animateContentSize animates the card's
        // height whenever the content changes size.
        Column(
            modifier = Modifier
                .background(
                    Brush.verticalGradient(
                        colors = listOf(Color.Transparent, MaterialTheme.dsColorsV2.deepBlue.deepBlue800),
                        endY = 700f
                    )
                )
                .padding(top = Spacing.XL_9, bottom = Spacing.XL_5)
                .animateContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                modifier = Modifier.padding(horizontal = Spacing.XL_3),
                textAlign = TextAlign.Center,
                text = stringResource(R.string.durablife_assistance_title),
                color = MaterialTheme.dsColorsV2.white,
                fontSize = FontSize.DISPLAY_XL,
                fontWeight = FontWeight.W800,
                fontFamily = BLGFonts.workSans
            )
            Spacer(Modifier.height(Spacing.MD))
            Text(
                modifier = Modifier.padding(horizontal = Spacing.XL_3),
                textAlign = TextAlign.Center,
                text = stringResource(R.string.durablife_assistance_subtitle),
                color = MaterialTheme.dsColorsV2.white,
                fontSize = FontSize.TEXT_MD,
                fontWeight = FontWeight.W400,
            )

            Spacer(Modifier.height(Spacing.XL_3))

            // The content sits below the XL_3 spacer and is centered horizontally by the Column's
            // alignment.
            content(WelcomeCardTopDefaults)
        }
    }
}

@Preview
@Composable
private fun WelcomeCardTopDevicesPreview() {
    val context = LocalContext.current
    // Initialising ThreeTen here loads its time-zone data, so java.time backport classes can be
    // used while this preview renders; the other two previews skip this step.
    AndroidThreeTen.init(context)
    ElsaviaDSTheme {
        devicesPreview()
    }
}

@Preview
@Composable
private fun WelcomeCardTopDevicesEmptyPreview() {
    ElsaviaDSTheme {
        emptyDevicesPreview()
    }
}

@Preview
@Composable
private fun WelcomeCardTopLoginButtonPreview() {
    ElsaviaDSTheme {
        loginButtonPreview()
    }
}
