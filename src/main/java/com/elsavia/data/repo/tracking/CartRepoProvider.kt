/*
 * Resolves a CartRepo from Koin each time it is called as a function, using the stored qualifier
 * and parameters.
 */
package com.elsavia.data.repo.tracking

import com.elsavia.data.repo.cart.CartRepo

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class CartRepoProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> CartRepo {
    override operator fun invoke(): CartRepo {
        // Scoped components look up in their own scope, others in the root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(CartRepo::class, qualifier, parameters)
    }
}
