/*
 * Resolves PrivacyManager from Koin on every call to invoke, passing the stored qualifier and
 * parameter factory straight through.
 */
package com.elsavia.ui.chatbot

import com.elsavia.data.managers.PrivacyManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Suit le scope de composant si disponible, tombe sur le root scope sinon.
 */
class PrivacyManagerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PrivacyManager {
    override fun invoke(): PrivacyManager {
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        // Nothing is cached, so each call repeats the lookup, and Koin throws when the chosen
        // scope has no matching definition.
        return scope.get(PrivacyManager::class, qualifier, parameters)
    }
}
