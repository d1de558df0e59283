/*
 * Resolves a UserTrackingRepo from Koin at invoke time rather than at construction, passing the
 * qualifier and parameter factory through.
 */
package com.elsavia.ui.home.homemain

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UserTrackingRepoProvider(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?)
    : kotlin.Function0<com.elsavia.data.repo.tracking.UserTrackingRepo?> {
    override operator fun invoke(): com.elsavia.data.repo.tracking.UserTrackingRepo? {
        // Chooses the component's own scope when it is a KoinScopeComponent, otherwise the root
        // scope of its Koin instance.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope

        return scope.get(com.elsavia.data.repo.tracking.UserTrackingRepo::class, qualifier, parameters)
    }
}
