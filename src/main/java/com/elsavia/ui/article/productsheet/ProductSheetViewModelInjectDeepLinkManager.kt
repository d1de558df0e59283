/*
 * Acts as a deferred provider of DeepLinkManager: calling it asks Koin for the instance, using the
 * component's own scope when available and the root scope otherwise.
 */
package com.elsavia.ui.article.productsheet

import com.elsavia.core.nav.DeepLinkManager

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Implements Function0 so it can stand wherever a () -> DeepLinkManager is expected, such as a
 * lazy initializer.
 */
class ProductSheetViewModelInjectDeepLinkManager(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<DeepLinkManager> {
    override fun invoke(): DeepLinkManager {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(DeepLinkManager::class, qualifier, parameters)
    }
}
