/*
 * Immutable product search screen state: request status, optional suggestions, recent search
 * strings, and flags for the clear-history dialog, keyboard and typing.
 */
package com.elsavia.ui.search.search

import elsavia.network.models.search.BLGSearchSuggestResult

import com.elsavia.core.models.ApiState

data class ProductSearchUiState (
    val apiState: ApiState = ApiState.IDLE,
    val suggestions: BLGSearchSuggestResult? = null,
    val lastSearches: List<String> = emptyList(),
    val showClearHistoryConfirmationDialog: Boolean = false,
    val showKeyboard: Boolean = false,
    val isWriting: Boolean = false
)
