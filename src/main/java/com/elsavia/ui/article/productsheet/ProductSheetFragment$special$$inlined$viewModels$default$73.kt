/*
 * Returns the ViewModelStore of an owner that is resolved lazily.
 */
package com.elsavia.ui.article.productsheet

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Each invoke reads ownerDelegate.value, which resolves the owner on first use and reuses it
 * later, then returns that owner's store.
 */
class `ProductSheetFragment$special$$inlined$viewModels$default$73`(ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> by { ownerDelegate.value.viewModelStore }
