package com.elsavia.core.ui.compose.search

import com.elsavia.data.models.catalog.ProductSummary

/**
 *
 * BaseSearchUiState
 *
 */
data class BaseSearchUiState(
    val query: String? = null,
    val lastSearches: List<String> = listOf(),
    val suggestions: List<String> = listOf(),
    val showClearHistoryConfirmationDialog: Boolean = false,
    val hideKeyboard: Boolean = false,
    val isKeyboardShown: Boolean = false,
    val result: Any? = null,
    val lastProductsConsulted: List<ProductSummary>? = null,
    val displayNoResult: Boolean = true
)
