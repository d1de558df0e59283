/*
 * Gives callers a DeepLinkManager through a plain function call, deferring the Koin lookup until
 * the moment of invocation.
 */
package com.elsavia.ui.account.details.profiledetails

import com.elsavia.core.nav.DeepLinkManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

public class DeepLinkManagerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<DeepLinkManager> {
    /**
     * A KoinScopeComponent supplies its own scope; anything else uses the Koin root scope, with
     * qualifier and parameters forwarded as given.
     */
    override operator fun invoke(): DeepLinkManager = when (component) {
        is KoinScopeComponent -> component.scope
        else -> with(component.getKoin()) {
            scopeRegistry.rootScope
        }
    }.get(DeepLinkManager::class, qualifier, parameters)
}
