/*
 * Draws the chatbot screen's fixed-height header: a cropped background image, a faint tinted wave
 * image over it, and a centered column on top with the logo, a greeting and a help line. The
 * greeting fills the welcome string with the user's first name, recased so only its first letter
 * is uppercase. The help line's text is chosen by the assistant type. Both texts are painted with
 * one shared two-color gradient brush. A preview renders the header inside the app theme with
 * sample values.
 */
package com.elsavia.ui.chatbot.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.elsavia.core.R
import com.elsavia.data.repo.chatbotRepo.ChatbotAssistantType

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.BLGFonts
import fr.elsavia.designsystem.theme.ElsaviaTheme
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * A null firstname is allowed and yields an empty name in the greeting. The assistantType only
 * selects the help line.
 */
@Composable
fun ChatbotTopBackGround(
    modifier: Modifier = Modifier,
    firstname: String?,
    assistantType: ChatbotAssistantType
) {
    // Box children stack in declaration order, so the background is drawn first and the waves over
    // it. The fixed 275dp height bounds both cropped images.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(275.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(id = R.drawable.chatbot_background),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop,
        )
        // The 0.95f fraction of the 275dp box gives about 261dp, anchored to the bottom. The 0.2
        // alpha on the tint keeps the waves faint over the background.
        Image(
            painter = painterResource(id = R.drawable.ic_circle_waves),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.95f),
            alignment = Alignment.BottomCenter,
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(
                MaterialTheme.dsColorsV2.orange.orange800.copy(
                    alpha = 0.2f
                )
            )
        )
        // zIndex(2f) lifts the column above both images, which keep the default zIndex of 0,
        // whatever their order.
        Column(
            modifier = Modifier
                .zIndex(2f)
                .fillMaxWidth()
                .padding(horizontal = Spacing.XL, vertical = 0.dp),
            verticalArrangement = Arrangement.spacedBy(Spacing.MD),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The spacer and the spacedBy gap together put twice Spacing.MD above the logo.
            Spacer(modifier = Modifier.size(Spacing.MD))
            // With animate false and an empty onClick, the logo here is static and taps on it do
            // nothing.
            ChatbotButtonLogo(
                width = 80.dp,
                animate = false,
                onClick = {}
            )


            // Both Texts use this list, so the greeting and the help line share the same gradient.
            val gradient = listOf(
                Color(0xFFF36C02),
                Color(0xFFAA62EA)
            )


            // For example, "jOHN" becomes "john" and then "John". A null name stays null, and an
            // empty one stays empty.
            val formattedFirstName = firstname?.lowercase()?.replaceFirstChar { it.uppercase() }

            // A null name is replaced by an empty string, so the format argument is always
            // supplied.
            val starterText =
                stringResource(id = R.string.chatbot_header_welcome, formattedFirstName ?: "")
            // Setting lineHeight equal to fontSize keeps wrapped lines tightly spaced.
            Text(
                text = starterText,
                fontFamily = BLGFonts.workSans,
                textAlign = TextAlign.Center,
                lineHeight = FontSize.DISPLAY_XS,
                style = TextStyle(
                    brush = Brush.linearGradient(gradient),
                    fontSize = FontSize.DISPLAY_XS,
                    fontWeight = FontWeight.W800,
                ),
            )

            // Only DURABLIFE gets the first message. Every other type, IA_CONV included, gets the
            // iaconv variant.
            val txtBottom =
                if (assistantType == ChatbotAssistantType.DURABLIFE) stringResource(id = R.string.chatbot_header_help_message)
                else stringResource(id = R.string.chatbot_header_help_message_iaconv)
            Text(
                text = txtBottom,
                fontFamily = BLGFonts.workSans,
                textAlign = TextAlign.Center,
                lineHeight = FontSize.DISPLAY_XS,
                style = TextStyle(
                    brush = Brush.linearGradient(gradient),
                    fontSize = FontSize.DISPLAY_XS,
                    fontWeight = FontWeight.W800,
                ),
            )
        }
    }
}

/**
 * Because the preview passes IA_CONV, it shows the iaconv help line with the name "John".
 */
@ThemePreviews
@Composable
fun ChatbotTopBackGroundPreview() {
    ElsaviaTheme {
        ChatbotTopBackGround(
            firstname = "John",
            assistantType = ChatbotAssistantType.IA_CONV
        )
    }
}
