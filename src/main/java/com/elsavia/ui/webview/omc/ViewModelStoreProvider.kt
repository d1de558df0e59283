/*
 * Returns the view model store of the lazily resolved owner. The owner is resolved on the first
 * call.
 */
package com.elsavia.ui.webview.omc

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
