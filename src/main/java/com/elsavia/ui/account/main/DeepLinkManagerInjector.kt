/*
 * Provides the DeepLinkManager lazily: each call to invoke picks a Koin scope and asks it for the
 * instance with the stored qualifier and parameters.
 */
package com.elsavia.ui.account.main

import com.elsavia.core.nav.DeepLinkManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves from the component's own scope, or from the root scope
class DeepLinkManagerInjector(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> DeepLinkManager {

    override fun invoke(): DeepLinkManager {
        val scope = if (koinComponent is KoinScopeComponent) koinComponent.scope else koinComponent.getKoin().scopeRegistry.rootScope
        // Koin throws here when no DeepLinkManager definition matches the qualifier.
        return scope.get(DeepLinkManager::class, qualifier, parameters)
    }
}
