/*
 * Holds the additional-info state in one StateFlow. Callers call initialize with the values to
 * show, and collectors of uiState receive each new snapshot.
 */
package com.elsavia.ui.article.productsheet.additionalinfo

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent

class AdditionalInfoViewModel : ViewModel(), KoinComponent {

    private val _uiState = MutableStateFlow(AdditionalInfoUiState())
    /**
     * Read-only view, so only this class can replace the state.
     */
    val uiState: StateFlow<AdditionalInfoUiState> = _uiState

    /**
     * description has no default, so callers must pass it. An omitted title, label or isMarkDown
     * resets to null or false rather than keeping an earlier value.
     */
    fun initialize(
        title: String? = null,
        label: String? = null,
        description: String?,
        isMarkDown: Boolean = false
    ) {
        _uiState.value = _uiState.value.copy(
            title = title,
            label = label,
            description = description,
            isMarkDown = isMarkDown
        )
    }

}
