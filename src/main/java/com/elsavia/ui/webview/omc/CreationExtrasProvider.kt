/*
 * Supplies the CreationExtras used when creating a view model. It prefers an explicit producer and
 * otherwise falls back to the defaults of a lazily resolved store owner.
 */
package com.elsavia.ui.webview.omc

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * The producer returns non-null extras, so the owner delegate is read, and thereby resolved,
     * only when no producer was given; an owner without default extras yields
     * CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else
                CreationExtras.Empty
        }
}
