/*
 * Hands out PhoneNumberUtil from Koin on every call, so it can be passed around as a plain
 * function value.
 */
package com.elsavia.data.network.bff

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PhoneNumberUtilProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> PhoneNumberUtil {
    /**
     * The component's own scope is searched when it implements KoinScopeComponent; otherwise the
     * root scope is used, with the same qualifier and parameters.
     */
    override operator fun invoke(): PhoneNumberUtil = (component as? KoinScopeComponent)?.scope?.get<PhoneNumberUtil>(qualifier, parameters)
        ?: component.getKoin().scopeRegistry.rootScope.get<PhoneNumberUtil>(qualifier, parameters)
}
