/*
 * Wraps an owner producer as a zero-argument function, and each call reruns the producer without
 * caching its result.
 */
package com.elsavia.ui.article.productsheet

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

internal class ViewModelOwnerProvider57(private val ownerProducer: () -> ViewModelStoreOwner) : Lambda<ViewModelStoreOwner>(0),
    () -> ViewModelStoreOwner {
  override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
