/*
 * Builds the CreationExtras for ViewModel creation from the first available of three sources.
 */
package com.elsavia.ui.article.productsheet

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class `ProductSheetFragment$special$$inlined$viewModels$default$79`(
    extrasProducer: Function0<CreationExtras>?,
    ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> by {
    /**
     * A non-null extrasProducer is invoked first. Failing that, an owner with a default factory
     * supplies defaultViewModelCreationExtras. When neither applies, for example with a plain
     * owner, CreationExtras.Empty results.
     */
    extrasProducer?.invoke()
        ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
