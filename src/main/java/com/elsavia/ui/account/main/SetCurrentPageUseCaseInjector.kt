/*
 * Lets a caller obtain SetCurrentPageUseCase through a plain function call, with Koin resolution
 * happening inside invoke each time.
 */
package com.elsavia.ui.account.main

import com.elsavia.data.usecase.SetCurrentPageUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves from the component's own scope, or from the root scope
class SetCurrentPageUseCaseInjector(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SetCurrentPageUseCase {

    override fun invoke(): SetCurrentPageUseCase {
        val scope = if (koinComponent is KoinScopeComponent) koinComponent.scope else koinComponent.getKoin().scopeRegistry.rootScope
        // Whether a fresh or shared instance comes back depends on how the use case is declared in
        // Koin, not on this class.
        return scope.get(SetCurrentPageUseCase::class, qualifier, parameters)
    }
}
