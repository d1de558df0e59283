/*
 * Screen contract the store list presenter drives: show errors, render store groups and toggle
 * in-store mode.
 */
package com.elsavia.catalog.ui.store.list

import com.elsavia.catalog.ui.store.StoresCommonView
import com.elsavia.catalog.ui.store.info.StoreViewModelGroup
import com.elsavia.catalog.ui.views.HttpErrorView

interface StoreListView : StoresCommonView, HttpErrorView {
    fun showError(message: String?)
    fun displayStores(items: List<StoreViewModelGroup>)
    fun enableInStoreMode(enabled: Boolean)
}
