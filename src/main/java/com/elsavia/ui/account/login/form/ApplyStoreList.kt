/*
 * Stores the store list in the UI state, then makes the first store's label the favorite store if
 * that store and label exist.
 */
package com.elsavia.ui.account.login.form

import com.elsavia.data.models.rest.store.socle.Store

private fun applyStoreList(
    model: CreateAccountViewModel,
    storeList: List<Store>
) {
    model._uiState.value = model._uiState.value.copy(
        storeList = storeList
    )
    storeList.firstOrNull()?.label?.let {
        model.updateFavoriteStore(it)
    }
}
