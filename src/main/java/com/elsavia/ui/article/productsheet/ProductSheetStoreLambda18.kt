/*
 * Yields the ViewModelStore of the lazily resolved owner; reading ownerDelegate.value here can
 * force that owner to resolve.
 */
package com.elsavia.ui.article.productsheet

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ProductSheetStoreLambda18(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
