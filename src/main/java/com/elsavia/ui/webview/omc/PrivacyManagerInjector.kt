/*
 * Resolves a PrivacyManager from Koin each time it is invoked, using the qualifier and parameters
 * supplied at construction.
 */
package com.elsavia.ui.webview.omc

import com.elsavia.data.managers.PrivacyManager

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PrivacyManagerInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> PrivacyManager {

    override fun invoke(): PrivacyManager {
        // A component with its own Koin scope resolves there, and any other component uses the
        // root scope of its Koin instance.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
