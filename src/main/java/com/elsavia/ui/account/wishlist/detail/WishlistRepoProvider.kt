/*
 * Acts as a deferred WishlistRepo source: Koin resolves the repository only when the function is
 * called, using the stored qualifier and parameters.
 */
package com.elsavia.ui.account.wishlist.detail

import com.elsavia.data.repo.wishlist.WishlistRepo

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class WishlistRepoProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> WishlistRepo {
    override fun invoke(): WishlistRepo {
        // The component's own scope is preferred, so a scoped WishlistRepo definition takes
        // priority over the root one.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(WishlistRepo::class, qualifier, parameters)
    }
}
