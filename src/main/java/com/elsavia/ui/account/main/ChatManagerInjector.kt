/*
 * Acts as a zero-argument function returning a ChatManager, and looks the instance up through Koin
 * only when invoked rather than at construction.
 */
package com.elsavia.ui.account.main

import com.elsavia.data.managers.ChatManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves from the component's own scope, or from the root scope
class ChatManagerInjector(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ChatManager {

    override fun invoke(): ChatManager {
        // The scope check runs again on every invocation, not once when the injector is built.
        val scope = if (koinComponent is KoinScopeComponent) koinComponent.scope else koinComponent.getKoin().scopeRegistry.rootScope
        return scope.get(ChatManager::class, qualifier, parameters)
    }
}
