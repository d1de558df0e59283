/*
 * Resolves a BLGMobileSDK from Koin again on every invoke, so it can be passed wherever a () ->
 * BLGMobileSDK is expected.
 */
package com.elsavia.data.repo.user

import elsavia.core.BLGMobileSDK

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BLGMobileSDKProvider(
    private val scope: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<BLGMobileSDK> {

    override operator fun invoke(): BLGMobileSDK {
        // The component's own scope is used when it has one; otherwise its Koin instance's root
        // scope is used.
        val targetScope =
            ((scope as? KoinScopeComponent)?.scope ?: scope.getKoin().scopeRegistry.rootScope)

        return targetScope.get(qualifier = qualifier, parameters = parameters)
    }
}
