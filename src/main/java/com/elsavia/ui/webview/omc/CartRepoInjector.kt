/*
 * Resolves a CartRepo from Koin each time it is invoked as a function, passing on the qualifier
 * and parameters it was built with.
 */
package com.elsavia.ui.webview.omc

import com.elsavia.data.repo.cart.CartRepo

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CartRepoInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> CartRepo {

    override fun invoke(): CartRepo {
        // A component that owns a Koin scope resolves from that scope, and any other component
        // falls back to its Koin root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
