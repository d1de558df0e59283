/*
 * Looks up a DeepLinkManager from Koin each time it is invoked, passing along the stored qualifier
 * and parameters.
 */
package com.elsavia.ui.webview.omc

import com.elsavia.core.nav.DeepLinkManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class DeepLinkManagerFactory(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<DeepLinkManager?> {
    override fun invoke(): DeepLinkManager? {
        // A component that has its own Koin scope resolves from that scope. Any other component
        // resolves from the root scope of its Koin instance.
        return (if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope).get(
            DeepLinkManager::class,
            qualifier,
            parameters
        )
    }
}
