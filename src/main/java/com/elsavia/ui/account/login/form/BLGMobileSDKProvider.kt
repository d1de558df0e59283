/*
 * Resolves the BLGMobileSDK instance from Koin each time it is invoked, passing along the stored
 * qualifier and parameters, so it can serve as a deferred factory function.
 */
package com.elsavia.ui.account.login.form

import elsavia.core.BLGMobileSDK
import kotlin.jvm.functions.Function0
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BLGMobileSDKProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Any?> {
    /**
     * A KoinScopeComponent resolves from its own scope, and any other component falls back to the
     * Koin root scope.
     */
    override fun invoke(): Any? =
        component
            .let { if (it is KoinScopeComponent) it.scope else it.getKoin().scopeRegistry.rootScope }
            .get(BLGMobileSDK::class, qualifier, parameters)
}
