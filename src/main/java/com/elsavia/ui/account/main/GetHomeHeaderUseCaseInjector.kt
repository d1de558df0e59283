/*
 * Resolves a GetHomeHeaderUseCase through Koin each time it is called, so the holder can pass it
 * anywhere a () -> GetHomeHeaderUseCase is expected.
 */
package com.elsavia.ui.account.main

import com.elsavia.data.usecase.GetHomeHeaderUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves from the component's own scope, or from the root scope
class GetHomeHeaderUseCaseInjector(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> GetHomeHeaderUseCase {

    override fun invoke(): GetHomeHeaderUseCase {
        // Checking the component's runtime type lets one injector class serve both scoped and
        // unscoped callers.
        val scope = if (koinComponent is KoinScopeComponent) koinComponent.scope else koinComponent.getKoin().scopeRegistry.rootScope
        return scope.get(GetHomeHeaderUseCase::class, qualifier, parameters)
    }
}
