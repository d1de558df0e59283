package com.elsavia.ui.account.details.address

import com.elsavia.data.usecase.SetCurrentPageUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves from the component's own scope when it has one, else from the root scope
fun KoinComponent.SetCurrentPageUseCaseInjection(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
): Lazy<SetCurrentPageUseCase> = lazy(LazyThreadSafetyMode.NONE) {
    // The lookup is deferred to the first read. The unsynchronized NONE lazy expects a single
    // thread at first access.
    val koinScope = if (this is KoinScopeComponent) this.scope else getKoin().scopeRegistry.rootScope
    // Throws on first read if no matching SetCurrentPageUseCase definition is in that scope.
    koinScope.get<SetCurrentPageUseCase>(SetCurrentPageUseCase::class, qualifier, parameters)
}
