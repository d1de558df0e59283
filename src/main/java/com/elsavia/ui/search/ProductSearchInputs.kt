package com.elsavia.ui.search

import elsavia.network.models.search.BLGSearchFacetInput
import elsavia.network.models.search.BLGSearchSort

import com.elsavia.core.models.ProductSearchMode
import com.elsavia.core.models.StoreData

/**
 * A class to gather all inputs of results page.
 *
 * @property [searchMode] The [ProductSearchMode] for the current search.
 * @property [selectedFilters] The list of selected filters.
 * @property [sort] The [BLGSearchSort] option for the current search.
 * @property [isStoreAvailabilityChecked] true if the store Availability is checked otherwise false.
 * @property [selectedStore] The selected [StoreData] for store Availability.
 * @property [hasChangedFilters] true if the filters list has changed otherwise false.
 */
data class ProductSearchInputs(
    val searchMode: ProductSearchMode? = null,
    val selectedFilters: List<BLGSearchFacetInput> = emptyList(),
    val sort: BLGSearchSort? = null,
    val isStoreAvailabilityChecked: Boolean = false,
    val selectedStore: StoreData? = null,
    val hasChangedFilters: Boolean = false,
)
