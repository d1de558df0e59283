package com.elsavia.ui.account.wishlist.detail

import com.elsavia.core.models.ApiState

// For loading more products
internal class LoadMoreProductsUpdate(private val model: WishlistViewModel, private val newList: List<ProductWithPromise>) {
    fun update() {
        // Replaces the whole list; startIndex moves by one page, e.g. 20 becomes 30.
        model._uiState.value = model._uiState.value.copy(
            listState = ApiState.IDLE,
            productList = newList,
            startIndex = model._uiState.value.startIndex + WishlistViewModel.NB_PRODUCT_PER_PAGE
        )
        model.isLoadingMoreContent = false
    }
}
