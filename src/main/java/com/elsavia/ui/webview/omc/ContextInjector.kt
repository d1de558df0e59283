/*
 * Returns an Android Context resolved from Koin each time it is called, with the stored qualifier
 * and parameters.
 */
package com.elsavia.ui.webview.omc

import android.content.Context

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ContextInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Context {

    override fun invoke(): Context {
        // A KoinScopeComponent resolves from its own scope, and any other component resolves from
        // the root scope of its Koin instance.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
