/*
 * Supplies SetCurrentPageUseCase on demand: each invoke looks it up in Koin, trying the
 * component's own scope first and passing the stored qualifier and parameters through unchanged.
 */
package com.elsavia.ui.account.details.profiledetails

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

// Resolves SetCurrentPageUseCase from the component's own scope when it has one, else from the root scope.
private class SetCurrentPageUseCaseProvider(
    private val component: KoinComponent, private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?
) : () -> com.elsavia.data.usecase.SetCurrentPageUseCase {
    /**
     * A component that is not a KoinScopeComponent makes the safe cast null, which sends the
     * lookup to the root-scope branch.
     */
    override fun invoke(): com.elsavia.data.usecase.SetCurrentPageUseCase = (component as? KoinScopeComponent)?.let { scope ->
        scope.scope.get(com.elsavia.data.usecase.SetCurrentPageUseCase::class, qualifier, parameters)
    } ?: kotlin.run {
        // The root scope comes from the component's Koin instance through its scope registry.
        component.getKoin().scopeRegistry.rootScope.get(com.elsavia.data.usecase.SetCurrentPageUseCase::class, qualifier, parameters)
    }
}
