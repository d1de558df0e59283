/*
 * Turns a Koin lookup of DeepLinkManager into a zero-argument function, so the manager is fetched
 * only when the function is called.
 */
package com.elsavia.ui.search

import com.elsavia.core.nav.DeepLinkManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DeepLinkManagerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<DeepLinkManager> {
    override fun invoke(): DeepLinkManager {
        // The component's own scope is used when it implements KoinScopeComponent, otherwise the
        // root scope; the stored qualifier and parameters go to every lookup.
        return  ((component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope)
            .get(qualifier = qualifier, parameters = parameters)
    }
}
