/*
 * Renders a bot message's video links as a full-width row aligned to the start edge, the same edge
 * the text row uses for bot replies. When ChatbotVideos asks to expand a video, it passes a url,
 * which goes straight to the view model's showFullScreenVideo.
 */
package com.elsavia.ui.chatbot.ui.chatbotRow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.elsavia.data.repo.chatbotRepo.ChatbotMessage
import com.elsavia.data.repo.chatbotRepo.ChatbotVideoContent
import com.elsavia.ui.chatbot.ChatbotViewModel
import com.elsavia.ui.chatbot.ui.chatbotResponse.ChatbotVideos

@Composable
fun ChatbotVideoRow(
    message: ChatbotMessage,
    content: ChatbotVideoContent,
    viewModel: ChatbotViewModel
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The whole ChatbotVideoContent is passed as links, and this row does no filtering or
        // picking of single links.
        ChatbotVideos(
            onExpand = { url -> viewModel.showFullScreenVideo(url) },
            links = content,
            createdAt = message.createdAt
        )
    }
}
