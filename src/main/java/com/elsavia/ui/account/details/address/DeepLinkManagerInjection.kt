package com.elsavia.ui.account.details.address

import com.elsavia.core.nav.DeepLinkManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves from the component's own scope when it has one, else from the root scope
fun KoinComponent.DeepLinkManagerInjection(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
): Lazy<DeepLinkManager> = lazy(LazyThreadSafetyMode.NONE) {
    // The lookup waits until the first read. NONE means no locking, so read first from a single
    // thread.
    val koinScope = if (this is KoinScopeComponent) this.scope else getKoin().scopeRegistry.rootScope
    // Throws on first read if no matching DeepLinkManager definition is in that scope.
    koinScope.get<DeepLinkManager>(DeepLinkManager::class, qualifier, parameters)
}
