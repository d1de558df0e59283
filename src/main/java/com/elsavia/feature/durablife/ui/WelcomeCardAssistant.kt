/*
 * Draws a green welcome card with rounded corners. The card holds a title, a subtitle, a row of
 * three equal tiles, and then content that the caller supplies. A Box stacks a decorative circle
 * image behind a padded, centred column. The caller's content lambda runs with a
 * WelcomeCardAssistantDefaults receiver built from that column's scope, so it is laid out in the
 * same column, below the tiles. Three previews render the card with different prepared content
 * lambdas.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.BLGFonts
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Holds no state of its own. onServiceClick defaults to null and is passed unchanged to every
 * tile. content is required and always goes last in the column.
 */
@Composable
fun WelcomeCardAssistant(
    modifier: Modifier = Modifier,
    onServiceClick: (() -> Unit)? = null,
    content: @Composable WelcomeCardAssistantDefaults.() -> Unit,
) {
    // The card's corner radius and container colour come from the design-system tokens. The
    // content below adds no background of its own, so this green is what shows around it.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(Radius.XL_4),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.dsColorsV2.green.green500,
        )
    ) {
        // The Box draws its children in order, so the Image, declared first, sits beneath the
        // column. matchParentSize sizes the image to the Box without changing the Box's own
        // measurement.
        Box(contentAlignment = Alignment.TopStart) {
            // Decorative background circle, pushed down behind the content
            Image(
                modifier = Modifier
                    .matchParentSize()
                    .offset(y = 250.dp),
                painter = painterResource(R.drawable.img_green_circle),
                contentDescription = null,
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.FillBounds
            )

            // animateContentSize comes after padding, so it animates the content area inside the
            // XL_2 padding. This applies when the height changes, for example when the caller's
            // content changes.
            Column(
                modifier = Modifier.padding(Spacing.XL_2).animateContentSize(),
                verticalArrangement = Arrangement.spacedBy(Spacing.XL),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.durablife_assistant_title),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.DISPLAY_MD,
                    fontWeight = FontWeight.W800,
                    fontFamily = BLGFonts.workSans,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = stringResource(R.string.durablife_assistant_subtitle),
                    color = MaterialTheme.dsColorsV2.black,
                    fontSize = FontSize.TEXT_MD,
                    fontWeight = FontWeight.W400,
                    textAlign = TextAlign.Center
                )
                // With height(IntrinsicSize.Min) and fillMaxHeight on each tile, the row is as
                // tall as its tallest tile and every tile stretches to that height. If one label
                // wraps to two lines, all three tiles grow to match it.
                Row(
                    modifier = Modifier.height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.spacedBy(Spacing.MD),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) on all three tiles splits the row width, after the two MD gaps,
                    // into three equal shares.
                    WelcomeLittleCard(
                        painter = painterResource(R.drawable.ic_face),
                        text = stringResource(R.string.durablife_setup_service),
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f),
                        onClick = onServiceClick
                    )

                    WelcomeLittleCard(
                        painter = painterResource(R.drawable.ic_book),
                        text = stringResource(R.string.durablife_advice_maintenance),
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f),
                        onClick = onServiceClick
                    )
                    WelcomeLittleCard(
                        painter = painterResource(R.drawable.ic_wrench),
                        text = stringResource(R.string.durablife_after_sales_service),
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f),
                        onClick = onServiceClick
                    )
                }
                // The Defaults object is built around the column's scope, `this`. Because
                // spacedBy(Spacing.XL) applies here too, the caller's content lands XL below the
                // tile row.
                content(WelcomeCardAssistantDefaults(this))
            }
        }

    }

}

/**
 * This preview is reached only by the preview tooling and is not called anywhere in the code,
 * hence the unused suppression.
 */
@Suppress("unused")
@Preview
@Composable
private fun WelcomeCardAssistantNotLoggedPreview() {
    ElsaviaDSTheme {
        // No onServiceClick is given here, so the tiles receive null.
        WelcomeCardAssistant(
            modifier = Modifier.fillMaxWidth(),
            content = ComposableSingletonsWelcomeCardAssistantKt.notLoggedContent
        )
    }
}

/**
 * Same layout as the other previews, filled with the no-device content.
 */
@Suppress("unused")
@Preview
@Composable
private fun WelcomeCardAssistantNoDevicePreview() {
    ElsaviaDSTheme {
        WelcomeCardAssistant(
            modifier = Modifier.fillMaxWidth(),
            content = ComposableSingletonsWelcomeCardAssistantKt.noDeviceContent
        )
    }
}

/**
 * Same layout again, filled with the devices content.
 */
@Suppress("unused")
@Preview
@Composable
private fun WelcomeCardAssistantDevicesPreview() {
    ElsaviaDSTheme {
        WelcomeCardAssistant(
            modifier = Modifier.fillMaxWidth(),
            content = ComposableSingletonsWelcomeCardAssistantKt.devicesContent
        )
    }
}
