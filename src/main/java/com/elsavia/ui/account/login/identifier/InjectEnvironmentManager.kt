package com.elsavia.ui.account.login.identifier

import com.elsavia.data.managers.EnvironmentManager

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Gets EnvironmentManager from the scope tied to the component, or the root scope for plain
 * components. A null qualifier means the default, unnamed definition is used.
 */
class InjectEnvironmentManager(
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
            EnvironmentManager::class,
            qualifier,
            parameters
        )
    }
}
