package com.elsavia.ui.account.details.address

import com.elsavia.data.repo.tracking.UserTrackingRepo
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves from the component's own scope when it has one, else from the root scope
fun KoinComponent.UserTrackingRepoInjection(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
): Lazy<UserTrackingRepo> = lazy(LazyThreadSafetyMode.NONE) {
    // Resolution is deferred until the first read. NONE means concurrent first reads may resolve
    // twice.
    val koinScope = if (this is KoinScopeComponent) this.scope else getKoin().scopeRegistry.rootScope
    // Throws on first read if no matching UserTrackingRepo definition is in that scope.
    koinScope.get<UserTrackingRepo>(UserTrackingRepo::class, qualifier, parameters)
}
