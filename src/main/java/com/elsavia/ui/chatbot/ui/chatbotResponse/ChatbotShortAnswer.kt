/*
 * Renders suggested quick replies for a chatbot message. Each string becomes a rounded,
 * pill-shaped row showing the text and a white chevron, and tapping a row passes that exact string
 * to the view model's onSendMessage. The rows stack right-aligned with the message time below
 * them, and nothing at all is drawn when the list is null.
 */
package com.elsavia.ui.chatbot.ui.chatbotResponse

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.elsavia.core.R
import com.elsavia.ui.chatbot.ChatbotViewModel
import com.elsavia.ui.chatbot.ui.ChatbotMessageHour

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

import org.threeten.bp.OffsetDateTime

@Composable
fun ChatbotShortAnswer(viewModel: ChatbotViewModel, answers: List<String>?, createdAt: OffsetDateTime?) {
    // A null list hides the hour as well. An empty list still emits the Column, which then holds
    // only ChatbotMessageHour.
    if (answers != null) {
        Column(
            modifier = Modifier.padding(horizontal = Spacing.XL_3),
            verticalArrangement = Arrangement.spacedBy(Spacing.MD),
            horizontalAlignment = Alignment.End
        ) {
            // Rows follow list order, and duplicate strings produce duplicate rows that each send
            // the same text. Because clickable comes before background and padding in the modifier
            // chain, the whole padded pill responds to taps.
            answers.forEach { text ->
                Row(
                    modifier = Modifier
                        .clickable { viewModel.onSendMessage(text) }
                        .background(
                            MaterialTheme.dsColorsV2.buttonPrimaryLightBorder,
                            RoundedCornerShape(Radius.FULL)
                        )
                        .padding(horizontal = Spacing.XL_2, vertical = 14.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // The text and the chevron share one Row, so long replies wrap within the
                    // space left beside the spacer and icon.
                    Text(
                        text = text,
                        color = MaterialTheme.dsColorsV2.buttonPrimaryLightForeground,
                        fontSize = FontSize.TEXT_MD,
                        fontWeight = FontWeight.W500,
                        textAlign = TextAlign.End,
                        lineHeight = FontSize.DISPLAY_XS
                    )
                    // Keeps a fixed MD gap between the text and the chevron.
                    Spacer(Modifier.size(Spacing.MD))
                    // A null contentDescription marks the chevron as decorative for accessibility,
                    // and the tint draws it white.
                    Image(
                        painter = painterResource(R.drawable.ic_chevron_right),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.white)
                    )
                }
            }
            // Placed last in the end-aligned Column, so the time sits under the final reply.
            // createdAt is passed on unchanged, even when null.
            ChatbotMessageHour(createdAt)
        }
    }
}
