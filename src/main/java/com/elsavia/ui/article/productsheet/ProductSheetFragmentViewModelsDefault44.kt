/*
 * Builds the CreationExtras for creating a ViewModel, trying a caller-supplied producer first,
 * then the resolved owner's default extras, and finally an empty set.
 */
package com.elsavia.ui.article.productsheet

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Supplies the creation extras of a viewModels() delegate, falling back to the owner's defaults. */
internal class ProductSheetFragmentViewModelsDefault44(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A non-null result from the producer returns at once, so in that case the owner delegate
        // is never read or initialized.
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerDelegate.value
        if (owner is HasDefaultViewModelProviderFactory) {
            return owner.defaultViewModelCreationExtras
        } else {
            return CreationExtras.Empty
        }
    }
}
