package com.elsavia.ui.account.login.identifier

import com.elsavia.data.repo.tracking.UserTrackingRepo

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Fetches UserTrackingRepo through the component's scope when available, otherwise the root scope.
 * A null qualifier selects the unnamed definition, and lookup failure raises a Koin exception.
 */
class InjectUserTrackingRepo(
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
            UserTrackingRepo::class,
            qualifier,
            parameters
        )
    }
}
