/*
 * Supplies CreationExtras for creating a view model, preferring a caller-given producer, then the
 * owner's default extras, then an empty set.
 */
package com.elsavia.ui.article.productsheet

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ProductSheetExtrasLambda24(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // With a non-null extrasProducer, the elvis short-circuits and ownerDelegate is left
        // unread, so this call does not resolve the lazy owner.
        val extras =
            extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        return extras ?: CreationExtras.Empty
    }
}
