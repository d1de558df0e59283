/*
 * Screen state: the request status and the scanned products, which stay null until a load
 * succeeds.
 */
package com.elsavia.ui.article.scanner.history

import com.elsavia.core.models.ApiState

data class ScannerHistoryUiState(
    val apiState: ApiState = ApiState.IDLE,
    val scannedProducts: List<ScannedProduct>? = null,
)
