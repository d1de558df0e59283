/*
 * Resolves CountryUtils through Koin each time the function is invoked, forwarding the qualifier
 * and parameters held since construction, so the dependency is obtained only on demand.
 */
package com.elsavia.ui.account.login.form

import com.elsavia.data.utils.CountryUtils
import kotlin.jvm.functions.Function0
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CountryUtilsProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Any?> {
    /**
     * The scope comes from the component when it is a KoinScopeComponent, and otherwise from the
     * Koin root scope.
     */
    override fun invoke(): Any? =
        component
            .let { if (it is KoinScopeComponent) it.scope else it.getKoin().scopeRegistry.rootScope }
            .get(CountryUtils::class, qualifier, parameters)
}
