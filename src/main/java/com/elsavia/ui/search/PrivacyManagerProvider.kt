/*
 * Provides a PrivacyManager as a Function0 whose each call performs a Koin lookup using the
 * qualifier and parameters supplied when it was built.
 */
package com.elsavia.ui.search

import com.elsavia.data.managers.PrivacyManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PrivacyManagerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<PrivacyManager> {
    override fun invoke(): PrivacyManager {
        // A component that is a KoinScopeComponent resolves from its own scope; any other falls
        // back to the root scope. No instance is cached here.
        return ((component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope)
            .get(qualifier = qualifier, parameters = parameters)
    }
}
