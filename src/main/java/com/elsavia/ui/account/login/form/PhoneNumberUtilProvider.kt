/*
 * Resolves the libphonenumber PhoneNumberUtil from Koin whenever invoked, forwarding the stored
 * qualifier and parameters, so the phone-number utility is obtained only when the function is
 * called.
 */
package com.elsavia.ui.account.login.form

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlin.jvm.functions.Function0
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PhoneNumberUtilProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Any?> {
    /**
     * A KoinScopeComponent supplies its own scope, and every other component uses the Koin root
     * scope.
     */
    override fun invoke(): Any? =
        component
            .let { if (it is KoinScopeComponent) it.scope else it.getKoin().scopeRegistry.rootScope }
            .get(PhoneNumberUtil::class, qualifier, parameters)
}
