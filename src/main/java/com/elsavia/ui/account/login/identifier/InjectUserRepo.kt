package com.elsavia.ui.account.login.identifier

import com.elsavia.data.repo.user.UserRepo

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Resolves UserRepo from the component's own scope, falling back to the root scope. The result is
 * returned as Any, so callers must cast.
 */
class InjectUserRepo(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<Any> {
    override fun invoke(): Any {
        // We retrieve the correct Scope
        val scope: Scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        // Here we are using Scope object to retrieve the dependency
        // and also we are passing parameters
        return scope.get(
            UserRepo::class,
            qualifier,
            parameters
        )
    }
}
