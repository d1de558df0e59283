/*
 * Lazily resolves an AlgoliaApi from Koin on each invocation, passing the stored qualifier and
 * parameters to the lookup.
 */
package com.elsavia.data.repo.tracking

import com.elsavia.data.network.AlgoliaApi

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class AlgoliaApiProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AlgoliaApi {
    override operator fun invoke(): AlgoliaApi {
        // A component with its own scope resolves from that scope; any other component falls back
        // to its Koin root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(AlgoliaApi::class, qualifier, parameters)
    }
}
