/*
 * Defers access to a UserRepo: calling the provider fetches it from Koin with the qualifier and
 * parameters captured at construction.
 */
package com.elsavia.ui.search

import com.elsavia.data.repo.user.UserRepo
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class UserRepoProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<UserRepo> {
    override fun invoke(): UserRepo {
        // A KoinScopeComponent resolves from its own scope and any other component from the root
        // scope; the provider keeps no result between calls.
        return  ((component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope)
            .get(qualifier = qualifier, parameters = parameters)
    }
}
