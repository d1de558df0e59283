/*
 * Copies the view model's UI state with the new catalog; other fields keep their values.
 */
package com.elsavia.ui.home.homemain

import elsavia.network.models.catalog.BLGCatalog

internal class CatalogUpdate(
    private val model: HomePageViewModel,
    private val catalog: BLGCatalog,
) {
    fun run() {
        model._uiState.value = model._uiState.value.copy(
            catalog = catalog
        )
    }
}
