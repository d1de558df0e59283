/*
 * Calls the wrapped producer on every invoke and keeps no cached result, so each call returns
 * whatever owner the producer yields at that moment.
 */
package com.elsavia.ui.article.productsheet

import androidx.lifecycle.ViewModelStoreOwner

/** Resolves the ViewModelStoreOwner through the owner producer. */
internal class ProductSheetFragmentViewModelsDefault47(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
