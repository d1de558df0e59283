/*
 * Resolves a ChatManager from Koin on every invocation, using the qualifier and parameters
 * captured at construction.
 */
package com.elsavia.ui.webview.omc

import com.elsavia.data.managers.ChatManager

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ChatManagerInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ChatManager {

    override fun invoke(): ChatManager {
        // Scoped components look up in their own scope, and plain components use the root scope;
        // Koin throws if no matching definition exists.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
