/*
 * Resolves CountryUtils from Koin lazily, performing the lookup each time the provider is called
 * as a function.
 */
package com.elsavia.ui.account.details.profiledetails

import com.elsavia.data.utils.CountryUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CountryUtilsProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<CountryUtils> {
    /**
     * The scope is picked per call: the component's own scope when it is a KoinScopeComponent,
     * otherwise the root scope.
     */
    override operator fun invoke(): CountryUtils = when (component) {
        is KoinScopeComponent -> component.scope
        else -> with(component.getKoin()) {
            scopeRegistry.rootScope
        }
    }.get(CountryUtils::class, qualifier, parameters)
}
