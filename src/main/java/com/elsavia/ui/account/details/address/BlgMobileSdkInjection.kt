package com.elsavia.ui.account.details.address

import elsavia.core.BLGMobileSDK
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves from the component's own scope when it has one, else from the root scope
fun KoinComponent.BlgMobileSdkInjection(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
): Lazy<BLGMobileSDK> = lazy(LazyThreadSafetyMode.NONE) {
    // Nothing resolves before the first read. With NONE there is no locking between threads.
    val koinScope = if (this is KoinScopeComponent) this.scope else getKoin().scopeRegistry.rootScope
    // Throws on first read if no matching BLGMobileSDK definition is in that scope.
    koinScope.get<BLGMobileSDK>(BLGMobileSDK::class, qualifier, parameters)
}
