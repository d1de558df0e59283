/*
 * Adapts an owner-producing lambda into a function object that calls the lambda again on every
 * invoke.
 */
package com.elsavia.ui.account.marketplace.chat

import androidx.lifecycle.ViewModelStoreOwner

internal class StoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
  override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
