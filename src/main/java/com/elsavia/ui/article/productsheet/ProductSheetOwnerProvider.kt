/*
 * Adapts an owner producer into a function object. Each call runs the producer again, and nothing
 * is cached.
 */
package com.elsavia.ui.article.productsheet

import androidx.lifecycle.ViewModelStoreOwner

class ProductSheetOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner = ownerProducer()
}
