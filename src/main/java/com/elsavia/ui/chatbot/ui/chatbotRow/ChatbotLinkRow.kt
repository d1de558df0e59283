/*
 * Shows the links attached to a chatbot message in a row that is start-aligned and indented from
 * the leading edge. The links come from the content object, while the timestamp comes from the
 * message that contains them.
 */
package com.elsavia.ui.chatbot.ui.chatbotRow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.elsavia.data.repo.chatbotRepo.ChatbotLinkContent
import com.elsavia.data.repo.chatbotRepo.ChatbotMessage
import com.elsavia.ui.chatbot.ChatbotViewModel
import com.elsavia.ui.chatbot.ui.chatbotResponse.ChatbotLinks

import fr.elsavia.designsystem.size.Spacing

@Composable
fun ChatbotLinkRow(
    viewModel: ChatbotViewModel,
    content: ChatbotLinkContent,
    message: ChatbotMessage
) {
    Row(
        modifier = Modifier
            .padding(start = Spacing.XL_3)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The view model itself is passed down instead of callbacks, so link clicks are handled
        // inside ChatbotLinks and not in this row.
        ChatbotLinks(
            viewModel = viewModel,
            links = content.links,
            createdAt = message.createdAt
        )
    }
}
