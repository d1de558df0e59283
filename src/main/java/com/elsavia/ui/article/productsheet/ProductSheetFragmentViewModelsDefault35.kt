/*
 * Chooses which ViewModelProvider.Factory a viewModels() call uses, preferring the resolved
 * owner's default factory and otherwise using the fragment's.
 */
package com.elsavia.ui.article.productsheet

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Supplies the owner's default ViewModel factory, or the fragment's one. */
internal class ProductSheetFragmentViewModelsDefault35(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        // Owners without HasDefaultViewModelProviderFactory give null here, so the elvis falls
        // back to the fragment's factory.
        return (owner as? HasDefaultViewModelProviderFactory)?.let {
            it.defaultViewModelProviderFactory
        } ?: fragment.defaultViewModelProviderFactory
    }
}
