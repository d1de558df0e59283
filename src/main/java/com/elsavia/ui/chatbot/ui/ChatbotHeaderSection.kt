/*
 * Renders the chatbot header from a ChatbotUiState: a top background showing the user's first name
 * for the current assistant type, then a centered product card only for the DURABLIFE assistant,
 * then a fixed gap.
 */
package com.elsavia.ui.chatbot.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.elsavia.data.models.catalog.thumbnail
import com.elsavia.data.repo.chatbotRepo.ChatbotAssistantType
import com.elsavia.ui.chatbot.ChatbotUiState
import fr.elsavia.designsystem.size.Spacing

@Composable
fun ChatbotHeaderSection(
    state: ChatbotUiState
) {
    ChatbotTopBackGround(
        modifier = Modifier,
        firstname = state.userInfo?.firstName,
        assistantType = state.assistantType
    )
    // The card appears only when a product card is present and the assistant is DURABLIFE; a null
    // product, or any other assistant type, renders nothing here.
    state.savProductCard?.let {
        if (state.assistantType == ChatbotAssistantType.DURABLIFE) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.XL_3),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Brand, label and thumbnail come from the product object, while the buying date
                // is read separately from the state.
                SAVProductCard(
                    productBrand = it.brand.toString(),
                    productName = it.commercialLabel.toString(),
                    productBuyAt = state.savProductBuyingDate,
                    productImageUrl = it.thumbnail.toString(),
                    onProductClick = {}
                )
            }
        }
    }
    // This spacer is emitted in every case, so the gap below the header is the same whether or not
    // the card is shown.
    Spacer(modifier = Modifier.size(Spacing.XL))
}
