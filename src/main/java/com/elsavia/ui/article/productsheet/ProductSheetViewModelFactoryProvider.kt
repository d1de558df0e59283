/*
 * Supplies the ViewModel factory. It uses the lazily resolved owner's default factory when that
 * owner has one. Otherwise it falls back to the fragment's default factory. Invoking it resolves
 * the owner if that has not happened yet.
 */
package com.elsavia.ui.article.productsheet

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ProductSheetViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override operator fun invoke() =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
