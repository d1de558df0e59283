/*
 * Supplies a CartRepo as a zero-argument function, looking it up through Koin on every invoke()
 * with the stored qualifier and parameters.
 */
package com.elsavia.ui.account.wishlist.detail

import com.elsavia.data.repo.cart.CartRepo

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CartRepoProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> CartRepo {
    override fun invoke(): CartRepo {
        // A component with its own Koin scope resolves from that scope; any other component falls
        // back to the root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(CartRepo::class, qualifier, parameters)
    }
}
