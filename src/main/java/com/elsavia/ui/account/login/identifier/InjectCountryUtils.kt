package com.elsavia.ui.account.login.identifier

import com.elsavia.data.utils.CountryUtils

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Looks up CountryUtils in the component's scope, else the root scope. A null qualifier means the
 * default definition, and callers receive Any that they must cast.
 */
class InjectCountryUtils(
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
            CountryUtils::class,
            qualifier,
            parameters
        )
    }
}
