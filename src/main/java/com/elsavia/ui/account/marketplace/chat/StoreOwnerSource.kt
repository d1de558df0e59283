/*
 * Wraps the owner lambda as a function type and runs the lambda anew each time it is invoked.
 */
package com.elsavia.ui.account.marketplace.chat

import androidx.lifecycle.ViewModelStoreOwner

internal class StoreOwnerSource(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
  override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
