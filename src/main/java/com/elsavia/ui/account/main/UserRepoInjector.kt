/*
 * Resolves UserRepo from Koin whenever invoked, using the component, qualifier and parameter
 * factory supplied at construction.
 */
package com.elsavia.ui.account.main

import com.elsavia.data.repo.user.UserRepo
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves from the component's own scope, or from the root scope
class UserRepoInjector(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UserRepo {

    override fun invoke(): UserRepo {
        val scope = if (koinComponent is KoinScopeComponent) koinComponent.scope else koinComponent.getKoin().scopeRegistry.rootScope
        // With a null qualifier, Koin looks up the default UserRepo definition, and a missing
        // definition makes this call throw.
        return scope.get(UserRepo::class, qualifier, parameters)
    }
}
