/*
 * Resolves a UserRepo from Koin whenever invoked, preferring the component's scope over the root
 * scope.
 */
package com.elsavia.ui.chatbot

import com.elsavia.data.repo.user.UserRepo
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UserRepoProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UserRepo {
    override fun invoke(): UserRepo {
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        // No caching happens here, so repeated calls repeat the lookup; whether they yield one
        // instance depends on how UserRepo is declared in Koin.
        return scope.get(UserRepo::class, qualifier, parameters)
    }
}
