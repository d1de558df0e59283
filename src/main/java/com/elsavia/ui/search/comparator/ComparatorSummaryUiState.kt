/*
 * Holds the comparator summary state as one immutable value. Every field has a default, so a
 * no-argument instance is UNSELECTED and IDLE, and all nullable fields are null.
 */
package com.elsavia.ui.search.comparator

import androidx.annotation.StringRes
import com.elsavia.core.models.ApiState
import com.elsavia.data.models.catalog.ProductComparison
import com.elsavia.data.tracking.Page

data class ComparatorSummaryUiState(
    val uiState: ComparatorUiState = ComparatorUiState.UNSELECTED,
    val apiState: ApiState = ApiState.IDLE,
    val page: Page? = null,
    val productsComparison: List<ProductComparison>? = null,
    val showDeletionToast: Boolean = false,
    @StringRes
    val errorMessageId: Int? = null,
    val comparatorIdentifier: String? = null,
)
