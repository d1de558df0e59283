/*
 * Immutable catalog screen state: request status, loaded catalog (null until present), chat flag
 * and redirect flag.
 */
package com.elsavia.ui.search.catalog

import elsavia.network.models.catalog.BLGCatalog

import com.elsavia.core.models.ApiState

data class CatalogUiState(
    val apiState: ApiState = ApiState.IDLE,
    val catalog: BLGCatalog? = null,
    val isChatEnabled: Boolean = false,
    val hasRedirected: Boolean = false
)
