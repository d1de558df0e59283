/*
 * Gives a UserTrackingRepo on demand by resolving it through Koin on every invoke(), passing on
 * the optional qualifier and parameters from construction.
 */
package com.elsavia.ui.account.wishlist.detail

import com.elsavia.data.repo.tracking.UserTrackingRepo

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class UserTrackingRepoProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UserTrackingRepo {
    override fun invoke(): UserTrackingRepo {
        // Components that carry a scope resolve from it; all other components resolve from the
        // root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(UserTrackingRepo::class, qualifier, parameters)
    }
}
