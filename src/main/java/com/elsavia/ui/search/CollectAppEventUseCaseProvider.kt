/*
 * Gives deferred access to a CollectAppEventUseCase: each call asks Koin for the instance using
 * the qualifier and parameters captured at construction.
 */
package com.elsavia.ui.search

import com.elsavia.data.usecase.CollectAppEventUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CollectAppEventUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<CollectAppEventUseCase> {
    override fun invoke(): CollectAppEventUseCase {
        // A KoinScopeComponent resolves from its own scope and any other component from the root
        // scope; no result is kept between calls.
        return  ((component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope)
            .get(qualifier = qualifier, parameters = parameters)
    }
}
