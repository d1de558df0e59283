/*
 * Shows the products suggested in one chatbot message in a full-width row indented from the start
 * edge, and asks the view model to look them up. The request and the read both key
 * productsByMessage by the message's creation time as a string, so both must build that key the
 * same way.
 */
package com.elsavia.ui.chatbot.ui.chatbotRow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.elsavia.data.repo.chatbotRepo.ChatbotMessage
import com.elsavia.data.repo.chatbotRepo.ChatbotProductContent
import com.elsavia.ui.chatbot.ChatbotUiState
import com.elsavia.ui.chatbot.ChatbotViewModel
import com.elsavia.ui.chatbot.ui.chatbotResponse.ChatbotProducts
import fr.elsavia.designsystem.size.Spacing

@Composable
fun ChatbotProductRow(
    viewModel: ChatbotViewModel,
    content: ChatbotProductContent,
    message: ChatbotMessage,
    state: ChatbotUiState
) {
    val productList = content.products

    // Runs on first composition and again only when the product list changes, so plain
    // recompositions do not repeat the lookup.
    LaunchedEffect(key1 = productList) {
        viewModel.findProducts(
            message.createdAt.toString(),
            content.products,
        )
    }

    Row(
        modifier = Modifier
            .padding(start = Spacing.XL_3)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ChatbotProducts(
            state.productsByMessage[message.createdAt.toString()],
            viewModel,
            content.products,
            message.createdAt
        )
    }
}
