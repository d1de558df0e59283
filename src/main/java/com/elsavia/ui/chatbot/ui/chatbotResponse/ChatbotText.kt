/*
 * Draws one chatbot reply as a left-aligned bubble. A padded row holds a column with a white
 * rounded background, which stacks the message rendered as markdown, then the message time, then
 * like and dislike controls when rating is allowed. Click callbacks and the current reaction are
 * only passed down, and the bubble keeps no state of its own.
 */
package com.elsavia.ui.chatbot.ui.chatbotResponse

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.elsavia.ui.chatbot.Reaction
import com.elsavia.ui.chatbot.ui.ChatbotLikeDislikeMessage
import com.elsavia.ui.chatbot.ui.ChatbotMessageHour
import dev.jeziellago.compose.markdowntext.MarkdownText
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import org.threeten.bp.OffsetDateTime

/**
 * reactionState is handed unchanged to the rating controls, so the caller owns which reaction is
 * shown and must update it after a click.
 */
@Composable
fun ChatbotText(
    message: String,
    date: OffsetDateTime?,
    allowRating: Boolean,
    onLikeClick: () -> Unit,
    onDislikeClick: () -> Unit,
    reactionState: Reaction?
) {
    // Start and end padding come from separate spacing tokens, so the bubble's distance from each
    // edge is set independently.
    Row(
        modifier = Modifier
            .padding(
                start = Spacing.XL_3,
                end = Spacing.XL_6,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Only the top-end corner uses the XS radius, so that corner is shaped differently from
        // the other three.
        Column(
            modifier = Modifier
                .background(
                    color = MaterialTheme.dsColorsV2.white,
                    shape = RoundedCornerShape(
                        topStart = Radius.XL_5,
                        topEnd = Radius.XS,
                        bottomEnd = Radius.XL_2,
                        bottomStart = Radius.XL_5
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The message is parsed as markdown rather than shown as plain text. fillMaxWidth
            // stretches it across the bubble, and wrapContentHeight lets the bubble grow with the
            // text.
            MarkdownText(
                markdown = message,
                modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                color = MaterialTheme.dsColorsV2.orange.orange900,
                style = TextStyle(
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_MD,
                    fontWeight = FontWeight.W500,
                    textAlign = TextAlign.Start,
                    lineHeight = FontSize.DISPLAY_XS
                )
            )

            // The time sits under the text, and a null date is passed on as is.
            ChatbotMessageHour(date)

            // When allowRating is false, the rating row is left out of the composition rather than
            // hidden, so it takes no space.
            if (allowRating) {
                ChatbotLikeDislikeMessage(
                    onLikeClick = { onLikeClick() },
                    onDislikeClick = { onDislikeClick() },
                    reaction = reactionState
                )
            }
        }

    }
}
