package com.elsavia.ui.account.details.address

import com.elsavia.data.repo.user.UserRepo
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * repositories injections
 */

// Resolves from the component's own scope when it has one, else from the root scope
fun KoinComponent.UserRepoInjection(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
): Lazy<UserRepo> = lazy(LazyThreadSafetyMode.NONE) {
    // The lookup is deferred to the first read. NONE means no locking, so read first from a single
    // thread.
    val koinScope = if (this is KoinScopeComponent) this.scope else getKoin().scopeRegistry.rootScope
    // Throws on first read if no matching UserRepo definition is in that scope.
    koinScope.get<UserRepo>(UserRepo::class, qualifier, parameters)
}
