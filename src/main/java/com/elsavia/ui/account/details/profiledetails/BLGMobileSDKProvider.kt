/*
 * Looks up a BLGMobileSDK in Koin every time it is invoked, so resolution waits until a caller
 * actually needs the instance.
 */
package com.elsavia.ui.account.details.profiledetails

import elsavia.core.BLGMobileSDK
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BLGMobileSDKProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<BLGMobileSDK> {
    /**
     * A KoinScopeComponent resolves from its own scope; any other component uses its Koin root
     * scope, and qualifier and parameters pass through unchanged.
     */
    override operator fun invoke(): BLGMobileSDK = when (component) {
        is KoinScopeComponent -> component.scope
        else -> with(component.getKoin()) {
            scopeRegistry.rootScope
        }
    }.get(BLGMobileSDK::class, qualifier, parameters)
}
