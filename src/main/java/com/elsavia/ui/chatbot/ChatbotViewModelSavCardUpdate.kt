/*
 * Keeps only the first product as savProductCard; an empty list sets it to null.
 */
package com.elsavia.ui.chatbot

import com.elsavia.data.models.catalog.ProductSummary
import kotlinx.coroutines.flow.update

internal fun ChatbotViewModel.updateSavCard(products: List<ProductSummary>) {
    _uiState.update { it.copy(savProductCard = products.firstOrNull()) }
}
