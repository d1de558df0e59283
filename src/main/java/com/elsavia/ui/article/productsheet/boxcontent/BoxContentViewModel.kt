/*
 * Exposes the screen state as a read-only flow, which holds no product until initialize runs.
 */
package com.elsavia.ui.article.productsheet.boxcontent

import androidx.lifecycle.ViewModel
import com.elsavia.data.models.catalog.ElsaviaProduct
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent

class BoxContentViewModel : ViewModel(), KoinComponent {

    private val _uiState = MutableStateFlow(BoxContentUiState())
    val uiState: StateFlow<BoxContentUiState> = _uiState

    fun initialize(product: ElsaviaProduct?) {
        // Collectors receive the new state unless it equals the current one, and passing null
        // clears the product.
        _uiState.value = _uiState.value.copy(
            product = product
        )
    }
}
