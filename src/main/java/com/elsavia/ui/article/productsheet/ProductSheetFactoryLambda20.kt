/*
 * Supplies the ViewModelProvider.Factory for creating a view model: the owner's default factory
 * when it offers one, otherwise the fragment's default factory.
 */
package com.elsavia.ui.article.productsheet

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ProductSheetFactoryLambda20(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val viewModelStoreOwner = ownerDelegate.value
        // An owner that is not a HasDefaultViewModelProviderFactory, for example a bare
        // ViewModelStoreOwner, makes the fragment's factory the result.
        return (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
