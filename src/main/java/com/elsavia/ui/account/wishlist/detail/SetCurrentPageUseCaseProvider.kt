/*
 * Provides SetCurrentPageUseCase as a callable that defers its Koin lookup until it is invoked,
 * reusing the constructor's qualifier and parameters on each call.
 */
package com.elsavia.ui.account.wishlist.detail

import com.elsavia.data.usecase.SetCurrentPageUseCase

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SetCurrentPageUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SetCurrentPageUseCase {
    override fun invoke(): SetCurrentPageUseCase {
        // Scoped components look in their own scope; all others look in the root scope of their
        // Koin instance.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(SetCurrentPageUseCase::class, qualifier, parameters)
    }
}
