/*
 * Applies the same fallback order as the longer form. The safe-call chain returns the producer's
 * extras at once, so the lazy owner is read only when no producer was passed.
 */
package com.elsavia.ui.account.marketplace.chat

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Prefers the given extras, then the owner's default extras, then empty extras.
 */
internal class CreationExtrasSource(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

  override fun invoke(): CreationExtras {
    extrasProducer?.invoke()?.let { return  it }
    val owner: ViewModelStoreOwner = ownerDelegate.value
    // The elvis branch is reached only when the cast fails.
    return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
  }
}
