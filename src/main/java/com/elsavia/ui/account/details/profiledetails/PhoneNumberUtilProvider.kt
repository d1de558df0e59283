/*
 * Resolves libphonenumber's PhoneNumberUtil from Koin on each invocation, so the lookup happens
 * only when a caller asks for it.
 */
package com.elsavia.ui.account.details.profiledetails

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PhoneNumberUtilProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<PhoneNumberUtil> {
    /**
     * Uses the component's own scope if it is a KoinScopeComponent and otherwise the Koin root
     * scope, then forwards qualifier and parameters to get.
     */
    override operator fun invoke(): PhoneNumberUtil = when (component) {
        is KoinScopeComponent -> component.scope
        else -> with(component.getKoin()) {
            scopeRegistry.rootScope
        }
    }.get(PhoneNumberUtil::class, qualifier, parameters)
}
