package com.elsavia.ui.account.purchases.pickup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsavia.core.models.ApiState
import com.elsavia.core.utils.BarcodeGenerator
import com.elsavia.data.utils.launchApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent

class PickupBarcodeViewModel : ViewModel(), KoinComponent {

    /**
     * Only this class writes the state; screens read it through uiState.
     */
    private val _uiState = MutableStateFlow(PickupBarcodeUiState())
    val uiState: StateFlow<PickupBarcodeUiState> = _uiState

    /**
     * Initializes the PickupBarcodeUiState with the provided title and code.
     *
     * @param title The title to be associated with the barcode.
     * @param code The code to be used for generating the barcode.
     */
    fun initialize(title: String?, code: String?) {
        // Sets LOADING before any barcode exists, and any earlier bitmap is kept by copy.
        _uiState.value = _uiState.value.copy(apiState = ApiState.LOADING, title = title, code = code)
    }

    /**
     * Generates a barcode bitmap based on the code stored in the current UI state.
     * The barcode is generated asynchronously and updates the UI state upon completion.
     *
     * @param width The desired width of the barcode image in pixels.
     * @param height The desired height of the barcode image in pixels.
     */
    fun generateBarcode(width: Int, height: Int) {
        // A null code returns with the state untouched, so a LOADING value from initialize stays.
        val code = _uiState.value.code ?: return
        _uiState.value = _uiState.value.copy(apiState = ApiState.LOADING)
        viewModelScope.launchApiRequest("generateBarcode",
            exceptionBlock = { _uiState.value = _uiState.value.copy(apiState = ApiState.ERROR) }) {
            val bitmap = BarcodeGenerator(width, height, code).bitmap
            // The finished bitmap and IDLE are written together on the main dispatcher.
            withContext(Dispatchers.Main) {
                _uiState.value =
                    _uiState.value.copy(
                        apiState = ApiState.IDLE,
                        bitmap = bitmap
                    )
            }
        }
    }
}
