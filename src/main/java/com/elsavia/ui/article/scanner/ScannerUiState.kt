/*
 * Immutable scanner screen state: API call status, the detected barcode with its format and
 * bounding rectangle, tooltip and rationale flags, scan resumption, scanned products and an
 * optional integer error message.
 */
package com.elsavia.ui.article.scanner

import android.graphics.Rect
import com.elsavia.core.models.ApiState

data class ScannerUiState(
    val apiState: ApiState = ApiState.IDLE,
    val barcode: String? = null,
    val format: Int? = null,
    val showTooltip: Boolean = false,
    val showRationale: Boolean = false,
    val barcodeDetected: Boolean = false,
    val resumeScan: Boolean = true,
    val boundingRect: Rect? = null,
    val isBarcodeUnknown: Boolean? = false,
    val scannedProducts : List<ScannedProductList>? = null,
    val errorMessage: Int? = null
)
