/*
 * Resolves an Android Context through Koin each time the provider is called, using the qualifier
 * and parameters it was built with.
 */
package com.elsavia.ui.search

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ContextProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<Context> {
    override fun invoke(): Context {
        // Falls back to the root scope unless the component is a KoinScopeComponent, whose own
        // scope is then searched; each call resolves afresh.
        return  ((component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope)
            .get(qualifier = qualifier, parameters = parameters)
    }
}
