/*
 * Shows the call action as a full-width row aligned to the start edge. A click records the call
 * tracking event and then asks the view model to place the call with a fixed number string.
 */
package com.elsavia.ui.chatbot.ui.chatbotRow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.elsavia.ui.chatbot.ChatbotViewModel
import com.elsavia.ui.chatbot.ui.chatbotResponse.ChatbotCall

@Composable
fun ChatbotCallRow(
    viewModel: ChatbotViewModel
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ChatbotCall(onChatbotCallClick = {
            viewModel.trackCall3011()
            viewModel.chatbotCall("5555")
        })
    }
}
