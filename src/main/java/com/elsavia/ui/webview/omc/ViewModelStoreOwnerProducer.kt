/*
 * Casts whatever the wrapped producer returns to ViewModelStoreOwner. A result of any other type
 * throws ClassCastException.
 */
package com.elsavia.ui.webview.omc

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreOwnerProducer(private val ownerProducer: () -> Any?) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
