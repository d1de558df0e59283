/*
 * Resolves a view model factory when invoked, taking it from a lazily held store owner or else
 * from the given fragment.
 */
package com.elsavia.ui.article.productsheet

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Each call reads ownerDelegate.value, and an owner that offers no default factory falls through
 * to the fragment's factory.
 */
internal class ViewModelFactoryProvider55(private val fragment: Fragment, private val
    ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
  // Prefers the owner's default factory over the fragment's.
  override fun invoke(): ViewModelProvider.Factory =
      (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?:
      fragment.defaultViewModelProviderFactory
}
