/*
 * Returns ownerProducer's result, calling it anew on each invoke with no caching of its own.
 */
package com.elsavia.ui.article.productsheet

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ProductSheetOwnerLambda17(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
