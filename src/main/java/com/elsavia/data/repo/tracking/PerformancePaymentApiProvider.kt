/*
 * Fetches a PerformancePaymentApi from Koin whenever it is invoked, applying the qualifier and
 * parameters kept from construction.
 */
package com.elsavia.data.repo.tracking

import com.elsavia.data.network.PerformancePaymentApi

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class PerformancePaymentApiProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> PerformancePaymentApi {
    override operator fun invoke(): PerformancePaymentApi {
        // Components that own a scope resolve from it; every other component resolves from the
        // Koin root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(PerformancePaymentApi::class, qualifier, parameters)
    }
}
