/*
 * Resolves ChatManager from Koin when invoked. It uses the component's scope if the component is a
 * KoinScopeComponent and the root scope otherwise.
 */
package com.elsavia.ui.article.productsheet

import com.elsavia.data.managers.ChatManager

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ProductSheetViewModelInjectChatManager(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<ChatManager> {
    override fun invoke(): ChatManager {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // The lookup uses the KClass directly with the stored qualifier and parameters, so every
        // call asks Koin for the same definition.
        return scope.get(ChatManager::class, qualifier, parameters)
    }
}
