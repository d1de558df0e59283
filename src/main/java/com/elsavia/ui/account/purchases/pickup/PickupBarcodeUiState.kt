package com.elsavia.ui.account.purchases.pickup

import android.graphics.Bitmap
import com.elsavia.core.models.ApiState

/**
 * Immutable snapshot: the view model swaps in copies, so any field a copy leaves out keeps its old
 * value.
 */
data class PickupBarcodeUiState(
/**
 * The current API request state, used to determine if the API call is idle, loading or failed.
 */
    val apiState: ApiState = ApiState.IDLE,

/**
 * The title associated with the barcode.
 */
    val title: String? = null,

/**
 * The code associated with the barcode.
 */
    val code: String? = null,

/**
 * The bitmap representation of the barcode.
 */
    val bitmap: Bitmap? = null
)
