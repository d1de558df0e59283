/*
 * Computes creation extras for a view model when invoked, taking the first source that is
 * available.
 */
package com.elsavia.ui.article.productsheet

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * The lazy owner is read only when no producer was passed, because a supplied producer's result is
 * always used as it is.
 */
internal class ViewModelExtrasProvider69(private val extrasProducer:
(() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0), () -> CreationExtras {
  // Falls back to the owner's default extras, then to empty extras.
  override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: (ownerDelegate.value as?
      HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
