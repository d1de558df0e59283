package com.elsavia.ui.article.productsheet

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** Supplies the ViewModelStore of the lazily resolved owner. */
internal class ProductSheetFragmentViewModelsDefault38(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Reading the lazy value may resolve the owner here, on first access.
        return ownerDelegate.value.viewModelStore
    }
}
