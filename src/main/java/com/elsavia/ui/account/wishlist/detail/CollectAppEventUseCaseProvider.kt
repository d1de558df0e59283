/*
 * Works as a function that returns a CollectAppEventUseCase, fetched from Koin each time it is
 * called and using the qualifier and parameters given at construction.
 */
package com.elsavia.ui.account.wishlist.detail

import com.elsavia.data.usecase.CollectAppEventUseCase

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CollectAppEventUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> CollectAppEventUseCase {
    override fun invoke(): CollectAppEventUseCase {
        // Scope-aware components use their own scope, so scoped definitions are visible; plain
        // components get the root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(CollectAppEventUseCase::class, qualifier, parameters)
    }
}
