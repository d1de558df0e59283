/*
 * Lazily fetches the DeepLinkManager from Koin; the provider can be stored and called later like
 * any lambda returning that type.
 */
package com.elsavia.ui.chatbot

import com.elsavia.core.nav.DeepLinkManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DeepLinkManagerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> com.elsavia.core.nav.DeepLinkManager {
    override fun invoke(): DeepLinkManager {
        // Checking for KoinScopeComponent first lets scoped components see scoped definitions;
        // others fall back to the root scope, which holds only root-level definitions.
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        return scope.get(DeepLinkManager::class, qualifier, parameters)
    }
}
