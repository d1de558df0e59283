/*
 * Chooses which ViewModelProvider.Factory creates the ViewModel, with the owner's default factory
 * taking precedence.
 */
package com.elsavia.ui.article.productsheet

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * A cast failure on the owner, when it lacks HasDefaultViewModelProviderFactory, yields null, so
 * the fragment's defaultViewModelProviderFactory is returned instead. The owner is read through
 * the Lazy at invoke time.
 */
class `ProductSheetFragment$special$$inlined$viewModels$default$80`(
    fragment: Fragment,
    ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> by {
    (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
}
