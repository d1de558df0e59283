/*
 * Wraps the Koin resolution of SetCurrentPageUseCase in a zero-argument function, so the use case
 * is fetched only when the function is called.
 */
package com.elsavia.ui.search

import com.elsavia.data.usecase.SetCurrentPageUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SetCurrentPageUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<SetCurrentPageUseCase> {
    override fun invoke(): SetCurrentPageUseCase {
        // Looks in the component's own scope when it is a KoinScopeComponent, and in the root
        // scope otherwise; the qualifier and parameters are reused on each call.
        return  ((component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope)
            .get(qualifier = qualifier, parameters = parameters)
    }
}
