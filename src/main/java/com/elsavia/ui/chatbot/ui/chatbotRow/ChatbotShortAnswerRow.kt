/*
 * Shows the short answers offered by one chatbot message in a full-width row pushed to the end
 * edge, leaving their rendering and handling to ChatbotShortAnswer with the view model.
 */
package com.elsavia.ui.chatbot.ui.chatbotRow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.elsavia.data.repo.chatbotRepo.ChatbotMessage
import com.elsavia.data.repo.chatbotRepo.ChatbotShortAnswerContent
import com.elsavia.ui.chatbot.ChatbotViewModel
import com.elsavia.ui.chatbot.ui.chatbotResponse.ChatbotShortAnswer

@Composable
fun ChatbotShortAnswerRow(
    content: ChatbotShortAnswerContent,
    viewModel: ChatbotViewModel,
    message: ChatbotMessage
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        // The raw creation time is passed here, not the string key that the product row builds
        // from it.
        ChatbotShortAnswer(viewModel, content.answers, message.createdAt)
    }
}
