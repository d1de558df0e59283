/*
 * Supplies an EmitAppEventUseCase on demand: calling the provider resolves it through Koin with
 * the qualifier and parameters given at construction.
 */
package com.elsavia.ui.search

import com.elsavia.data.usecase.EmitAppEventUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class EmitAppEventUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<EmitAppEventUseCase> {
    override fun invoke(): EmitAppEventUseCase {
        // Scope choice: a KoinScopeComponent searches its own scope, any other component the root
        // scope; the provider stores no resolved instance.
        return  ((component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope)
            .get(qualifier = qualifier, parameters = parameters)
    }
}
