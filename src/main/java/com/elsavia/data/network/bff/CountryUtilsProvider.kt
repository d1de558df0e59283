/*
 * Looks up CountryUtils from Koin each time it is invoked, so callers can hold this function
 * instead of an instance.
 */
package com.elsavia.data.network.bff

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
    /**
     * The root scope is used only when the component is not a KoinScopeComponent, and it gets the
     * same qualifier and parameters.
     */
    override operator fun invoke(): CountryUtils = (component as? KoinScopeComponent)?.scope?.get<CountryUtils>(qualifier, parameters)
        ?: component.getKoin().scopeRegistry.rootScope.get<CountryUtils>(qualifier, parameters)
}
