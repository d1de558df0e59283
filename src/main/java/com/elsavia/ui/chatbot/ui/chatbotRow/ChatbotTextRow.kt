/*
 * Renders one text message of the chat as a full-width row, putting the user's own messages at the
 * end edge and bot replies at the start edge. The isUserMessage flag picks the bubble. The user
 * bubble shows the send status and can resend the text through the view model. The bot bubble
 * reports a like or dislike for the message id back to the view model.
 */
package com.elsavia.ui.chatbot.ui.chatbotRow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.elsavia.data.repo.chatbotRepo.ChatbotMessage
import com.elsavia.data.repo.chatbotRepo.ChatbotTextContent
import com.elsavia.ui.chatbot.ChatbotViewModel
import com.elsavia.ui.chatbot.Reaction
import com.elsavia.ui.chatbot.ui.ChatbotUserMessage
import com.elsavia.ui.chatbot.ui.chatbotResponse.ChatbotText

@Composable
fun ChatbotTextRow(
    isUserMessage: Boolean,
    content: ChatbotTextContent,
    message: ChatbotMessage,
    viewModel: ChatbotViewModel,
    allowRating: Boolean,
    reactionState: Reaction?
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = if (isUserMessage) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        if (isUserMessage) {
            ChatbotUserMessage(
                message = content.text,
                date = message.createdAt,
                messageSended = message.messageSended,
                onResendClick = { viewModel.onSendMessage(content.text) }
            )
        } else {
            ChatbotText(
                message = content.text,
                date = message.createdAt,
                allowRating = allowRating,
                onLikeClick = { viewModel.ratingMessage(message.messageId, true) },
                onDislikeClick = { viewModel.ratingMessage(message.messageId, false) },
                reactionState = reactionState
            )
        }
    }
}
