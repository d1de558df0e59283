/*
 * Exposes the ViewModelStore of a lazily resolved owner. The owner is created on the first invoke
 * only and reused afterwards.
 */
package com.elsavia.ui.account.marketplace.chat

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreFromOwner(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
): () -> ViewModelStore {
  override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
