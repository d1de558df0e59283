/*
 * Exposes UserRepo as a function that asks Koin for the dependency on every call, with the stored
 * qualifier and parameters.
 */
package com.elsavia.ui.account.wishlist.detail

import com.elsavia.data.repo.user.UserRepo

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class UserRepoProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UserRepo {
    override fun invoke(): UserRepo {
        // The scope comes from the component when it is scope-aware; otherwise the root scope is
        // used.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(UserRepo::class, qualifier, parameters)
    }
}
