/*
 * Wraps a Koin lookup of CountryUtils in a no-argument function, so the dependency is resolved
 * only when the function is called.
 */
package com.elsavia.ui.account.wishlist.detail

import com.elsavia.data.utils.CountryUtils

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CountryUtilsProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> CountryUtils {
    override fun invoke(): CountryUtils {
        // A failed lookup is not caught here and reaches the caller; the scope is chosen first,
        // then the type is resolved in it.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(CountryUtils::class, qualifier, parameters)
    }
}
