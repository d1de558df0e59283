/*
 * Contract for the store summary presenter, which requests store data either by store code or by
 * filter, with no loader by default.
 */
package com.elsavia.catalog.ui.store

import com.elsavia.data.network.YextQueryFilter as StoreFilter

interface StoreSummaryPresenter : StoresCommonPresenter {

    fun fetchStore(code: String, loader: Boolean = false)

    fun fetchYextStoreInfos(code: String, loader: Boolean = false)

    fun fetchStoreCorners(filter: StoreFilter, loader: Boolean = false)

    fun fetchStoreActualities(filter: StoreFilter, loader: Boolean = false)

    fun fetchStoreReviews(code: String, loader: Boolean = false)

    /**
     * Narrows attachView from the common presenter to the summary view type.
     */
    fun attachView(view: StoreSummaryView)
}
