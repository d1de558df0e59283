/*
 * Draws the chatbot error state as a cropped full-screen background image with a constraint layout
 * stacked above it. The layout holds a tinted wave image, an alert icon over the wave's center,
 * and a column below with a title, body text and a retry button. Apart from the modifier, the only
 * input is the retry callback, which the button calls. The composable keeps no state of its own.
 */
package com.elsavia.ui.chatbot.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * The error state of the chatbot screen page
 *
 * @param onRetryClick the action to call when the retry button is clicked
 * @param modifier the [Modifier] to apply to this layout
 */
@Composable
fun ChatbotErrorScreen(
    modifier: Modifier = Modifier,
    onRetryClick: () -> Unit,
) {
    // The Box fills the caller's area, and TopStart only applies to children without their own
    // alignment.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // The background image fills the Box and is cropped to keep its aspect ratio, and zIndex 0
        // keeps it drawn beneath the layout.
        Image(
            painter = painterResource(R.drawable.chatbot_background),
            modifier = Modifier
                .fillMaxSize()
                .zIndex(0f),
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )
        // fillMaxSize followed by wrapContentSize lets the layout measure to its content while
        // align(Center) centers it in the Box, and zIndex 1 draws it above the background.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .zIndex(1f)
                .wrapContentSize()
                .align(Alignment.Center),
        ) {
            // The three references chain the children: the wave image anchors the icon, and the
            // icon anchors the column.
            val (background, icon, column) = createRefs()
            Image(
                painter = painterResource(id = R.drawable.ic_circle_waves),
                contentDescription = null,
                modifier = Modifier.constrainAs(background) {
                    // The wave image is pinned to the layout's top and centered horizontally
                    // between its start and end.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(
                    color = MaterialTheme.dsColorsV2.purple.purple300,
                ),
            )
            Image(
                painter = painterResource(id = R.drawable.alert_stop),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(icon) {
                        // centerTo on both axes puts the 64 dp icon over the middle of the wave
                        // image, whatever size the wave drawable has.
                        centerTo(background)
                    }
                    .size(64.dp),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(color = MaterialTheme.dsColorsV2.orange.orange800),
            )
            Column(
                modifier = Modifier
                    .constrainAs(column) {
                        // The column is placed MD below the icon's bottom, not the wave's, so its
                        // vertical position follows the icon.
                        top.linkTo(icon.bottom, margin = Spacing.MD)
                        centerHorizontallyTo(parent)
                    }
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.XL_3),
                verticalArrangement = Arrangement.spacedBy(Spacing.MD),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // DISPLAY_XS is used as both font size and line height, so wrapped title lines sit
                // tightly together.
                Text(
                    text = stringResource(R.string.chatbot_error_title),
                    fontSize = FontSize.DISPLAY_XS,
                    fontWeight = FontWeight.W800,
                    color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                    textAlign = TextAlign.Center,
                    lineHeight = FontSize.DISPLAY_XS,
                )
                Text(
                    text = stringResource(R.string.chatbot_error_body),
                    fontSize = 14.sp,
                    color = MaterialTheme.dsColorsV2.black,
                    textAlign = TextAlign.Center,
                )
                // spacedBy also puts MD on each side of this Spacer, so the button sits LG plus
                // two MD below the body text.
                Spacer(modifier = Modifier.size(Spacing.LG))
                // The click lambda forwards to onRetryClick with no arguments.
                ButtonPrimary(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.retry),
                    onClick = { onRetryClick() },
                )
            }
        }
    }
}
