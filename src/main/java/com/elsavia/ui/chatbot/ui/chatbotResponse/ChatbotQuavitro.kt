/*
 * Draws one pill-shaped button, pushed to the end edge of the screen, that calls the supplied
 * callback when tapped. A full-width outer row positions the pill. The pill holds a text label, a
 * gap and a chat icon side by side, coloured with the design system's primary light button tokens.
 * The composable keeps no state, so every tap goes straight to onChatbotClick.
 */
package com.elsavia.ui.chatbot.ui.chatbotResponse

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.elsavia.core.R

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * The caller decides what a tap does; this composable only forwards the click.
 */
@Composable
fun ChatbotQuaviTro(
    onChatbotClick: () -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Arrangement.End places the pill at the trailing edge, which is the right side in
        // left-to-right layouts and the left side in right-to-left ones. Vertical padding is zero,
        // so only the pill's own padding sets the height.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = Spacing.XL_3,
                        vertical = 0.dp,
                    ),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // Clipping comes before clickable, so the ripple follows the rounded shape. Padding
            // comes last, so the padded area inside the pill is also tappable.
            Row(
                modifier =
                    Modifier
                        .clip(RoundedCornerShape(Radius.FULL))
                        .clickable { onChatbotClick() }
                        .background(
                            color = MaterialTheme.dsColorsV2.buttonPrimaryLightBorder,
                            shape = RoundedCornerShape(Radius.FULL),
                        )
                        .padding(
                            horizontal = Spacing.XL_2,
                            vertical = 14.dp,
                        ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // TextAlign.End only takes effect when the label wraps onto several lines.
                Text(
                    text = stringResource(R.string.chatbot_call_quavitro),
                    color = MaterialTheme.dsColorsV2.buttonPrimaryLightForeground,
                    fontSize = FontSize.TEXT_MD,
                    fontWeight = FontWeight.W500,
                    textAlign = TextAlign.End,
                    lineHeight = FontSize.DISPLAY_XS,
                )
                // Modifier.size sets both width and height, but inside a Row only the width acts
                // as the gap between label and icon.
                Spacer(
                    modifier = Modifier.size(Spacing.MD),
                )
                // A null contentDescription makes the icon decorative for accessibility, so the
                // visible text is the only label read out.
                Image(
                    painter = painterResource(id = R.drawable.ic_chat_message),
                    contentDescription = null,
                )
            }
        }
    }
}
