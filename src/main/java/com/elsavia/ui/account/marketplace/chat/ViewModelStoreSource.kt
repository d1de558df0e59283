/*
 * Returns the lazy owner's ViewModelStore. The first invoke creates the owner, and later invokes
 * reuse it.
 */
package com.elsavia.ui.account.marketplace.chat

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreSource(private val ownerDelegate: Lazy<ViewModelStoreOwner>,): () -> ViewModelStore {
  override fun invoke(): ViewModelStore  = ownerDelegate.value.viewModelStore
}
