/*
 * Holds a request status with an optional catalog and universe category, starting as IDLE with
 * both null.
 */
package com.elsavia.ui.search.catalog

import elsavia.network.models.catalog.BLGCatalog
import elsavia.network.models.catalog.BLGCatalogCategory
import com.elsavia.core.models.ApiState

data class UniverseUiState(
    val apiState: ApiState = ApiState.IDLE,
    val catalog: BLGCatalog? = null,
    val universe: BLGCatalogCategory? = null,
)
