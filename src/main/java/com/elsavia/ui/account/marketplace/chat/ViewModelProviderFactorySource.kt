/*
 * Decides which factory builds the ViewModel and reads the lazy owner on every invoke.
 */
package com.elsavia.ui.account.marketplace.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Uses the owner's default factory when it has one, otherwise the fragment's.
 */
internal class ViewModelProviderFactorySource(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    val owner: ViewModelStoreOwner = ownerDelegate.value
    // A null result means this owner offers no default factory, whatever its store holds.
    val factory: HasDefaultViewModelProviderFactory? = owner as? HasDefaultViewModelProviderFactory
    val ownerFactory: ViewModelProvider.Factory? = factory?.defaultViewModelProviderFactory
    // Falling back to the fragment's factory guarantees a non-null result for any owner, including
    // owners without defaults.
    return if (ownerFactory != null) ownerFactory else fragment.defaultViewModelProviderFactory
  }
}
