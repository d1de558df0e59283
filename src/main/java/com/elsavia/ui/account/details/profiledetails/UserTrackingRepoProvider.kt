/*
 * Provides the UserTrackingRepo through a function call, deferring the Koin lookup until the
 * caller invokes it.
 */
package com.elsavia.ui.account.details.profiledetails

import com.elsavia.data.repo.tracking.UserTrackingRepo
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UserTrackingRepoProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<UserTrackingRepo> {
    /**
     * The lookup scope is the component's own when it implements KoinScopeComponent, else the Koin
     * root scope, with qualifier and parameters passed through as given.
     */
    override operator fun invoke(): UserTrackingRepo = when (component) {
        is KoinScopeComponent -> component.scope
        else -> with(component.getKoin()) {
            scopeRegistry.rootScope
        }
    }.get(UserTrackingRepo::class, qualifier, parameters)
}
