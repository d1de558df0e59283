/*
 * Looks up a PrividexApi in Koin each time it is called, with the stored qualifier and parameters.
 */
package com.elsavia.data.repo.tracking

import com.elsavia.data.network.PrividexApi

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class PrividexApiProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> PrividexApi {
    override operator fun invoke(): PrividexApi {
        // The component's own scope is preferred, with the root scope of its Koin instance as the
        // fallback.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(PrividexApi::class, qualifier, parameters)
    }
}
