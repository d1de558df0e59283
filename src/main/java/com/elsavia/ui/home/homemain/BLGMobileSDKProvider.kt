/*
 * Looks up a BLGMobileSDK from Koin only when invoked, forwarding the qualifier and parameters
 * unchanged.
 */
package com.elsavia.ui.home.homemain

import elsavia.core.BLGMobileSDK
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BLGMobileSDKProvider(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?)
    : kotlin.Function0<BLGMobileSDK?> {
    override operator fun invoke(): BLGMobileSDK? {
        // A component's own scope is used if it has one, otherwise the global root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope

        return scope.get(BLGMobileSDK::class, qualifier, parameters)
    }
}
