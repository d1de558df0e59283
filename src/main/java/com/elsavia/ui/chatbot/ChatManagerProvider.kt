/*
 * Supplies a ChatManager from Koin on demand, resolving it each time the provider is invoked
 * rather than when it is constructed.
 */
package com.elsavia.ui.chatbot

import com.elsavia.data.managers.ChatManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ChatManagerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ChatManager {
    override fun invoke(): ChatManager {
        // A scope component resolves from its own scope; any other component goes to the Koin root
        // scope.
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        return scope.get(ChatManager::class, qualifier, parameters)
    }
}
