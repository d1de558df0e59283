/*
 * Defers fetching a GetUserPositionUseCase until the provider is called, then resolves it through
 * Koin with the captured qualifier and parameters.
 */
package com.elsavia.ui.search

import com.elsavia.data.usecase.GetUserPositionUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class GetUserPositionUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<GetUserPositionUseCase> {
    override fun invoke(): GetUserPositionUseCase {
        // Resolves from the component's scope if it is a KoinScopeComponent and from the Koin root
        // scope otherwise, repeating the lookup on every call.
        return  ((component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope)
            .get(qualifier = qualifier, parameters = parameters)
    }
}
