/*
 * Supplies CreationExtras for building a ViewModel. On invoke it asks the optional producer first.
 * It resolves the lazy owner only when no producer was given, so a supplied producer keeps the
 * owner from being created at all.
 */
package com.elsavia.ui.account.marketplace.chat

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Prefers the given extras, then the owner's default extras, then empty extras.
 */
internal class CreationExtrasProducer(
  private val extrasProducer: (() -> CreationExtras)?,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    val extras: CreationExtras? = if (extrasProducer != null) extrasProducer() else null
    if (extras != null) {
      return extras
    } else {
      // Reading value forces the lazy owner on first use; later calls get the same instance.
      val owner: ViewModelStoreOwner = ownerDelegate.value
      // An owner that does not implement HasDefaultViewModelProviderFactory yields null here,
      // which ends in CreationExtras.Empty.
      val factory: HasDefaultViewModelProviderFactory? = owner as? HasDefaultViewModelProviderFactory
      val ownerExtras: CreationExtras? = if (factory != null) factory.defaultViewModelCreationExtras else null
      return if (ownerExtras != null) ownerExtras else CreationExtras.Empty
    }
  }
}
