/*
 * Resolves a DeepLinkManager from Koin whenever the function is invoked, forwarding the qualifier
 * and parameters given to the constructor.
 */
package com.elsavia.ui.webview.omc

import com.elsavia.core.nav.DeepLinkManager

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DeepLinkManagerInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> DeepLinkManager {

    override fun invoke(): DeepLinkManager {
        // The lookup scope depends on the component: its own scope if it is a KoinScopeComponent,
        // otherwise the Koin root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
