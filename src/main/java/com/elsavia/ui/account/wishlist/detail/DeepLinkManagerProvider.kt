/*
 * Resolves DeepLinkManager from Koin on each call, with the qualifier and parameters fixed when
 * the provider was built.
 */
package com.elsavia.ui.account.wishlist.detail

import com.elsavia.core.nav.DeepLinkManager

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DeepLinkManagerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> DeepLinkManager {
    override fun invoke(): DeepLinkManager {
        // KoinScopeComponent instances resolve from their own scope; any other KoinComponent
        // resolves from the root scope of its Koin instance.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(DeepLinkManager::class, qualifier, parameters)
    }
}
