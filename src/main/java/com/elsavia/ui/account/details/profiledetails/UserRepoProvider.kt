/*
 * Fetches the UserRepo from Koin whenever invoked, letting callers hold a function instead of
 * resolving the repository up front.
 */
package com.elsavia.ui.account.details.profiledetails

import com.elsavia.data.repo.user.UserRepo
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UserRepoProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<UserRepo> {
    /**
     * Scoped components resolve from their own scope; any other component falls back to the root
     * scope of its Koin instance.
     */
    override operator fun invoke(): UserRepo  = when (component) {
        is KoinScopeComponent -> component.scope
        else -> with(component.getKoin()) {
            scopeRegistry.rootScope
        }
    }.get(UserRepo::class, qualifier, parameters)
}
