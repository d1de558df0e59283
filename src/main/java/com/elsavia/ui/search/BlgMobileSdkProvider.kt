/*
 * Lazily supplies a BLGMobileSDK as a plain function, resolving it through Koin on every call with
 * the stored qualifier and parameters.
 */
package com.elsavia.ui.search

import elsavia.core.BLGMobileSDK
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BlgMobileSdkProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<BLGMobileSDK> {
    override fun invoke(): BLGMobileSDK {
        // Searches the component's own scope only when it is a KoinScopeComponent; any other
        // component resolves from the Koin root scope. Nothing is cached between calls.
        return  ((component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope)
            .get(qualifier = qualifier, parameters = parameters)
    }
}
