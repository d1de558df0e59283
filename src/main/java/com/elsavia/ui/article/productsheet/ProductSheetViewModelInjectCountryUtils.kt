/*
 * Resolves CountryUtils through Koin on each invoke. The scope is read from the component at call
 * time rather than captured at construction.
 */
package com.elsavia.ui.article.productsheet

import com.elsavia.data.utils.CountryUtils

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ProductSheetViewModelInjectCountryUtils(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<CountryUtils> {
    /**
     * Nothing is cached, so each call repeats both the scope choice and the Koin lookup.
     */
    override fun invoke(): CountryUtils {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(CountryUtils::class, qualifier, parameters)
    }
}
