/*
 * Implements () -> UserTrackingRepo, so the tracking repository can be passed around as a lazy
 * provider and fetched from Koin only on call.
 */
package com.elsavia.ui.account.main

import com.elsavia.data.repo.tracking.UserTrackingRepo
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves from the component's own scope, or from the root scope
class UserTrackingRepoInjector(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UserTrackingRepo {

    override fun invoke(): UserTrackingRepo {
        // The root scope fallback uses the Koin instance that the component reports through
        // getKoin.
        val scope = if (koinComponent is KoinScopeComponent) koinComponent.scope else koinComponent.getKoin().scopeRegistry.rootScope
        return scope.get(UserTrackingRepo::class, qualifier, parameters)
    }
}
