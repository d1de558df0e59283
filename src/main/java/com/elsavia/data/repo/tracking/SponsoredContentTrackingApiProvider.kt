/*
 * Lazily provides a SponsoredContentTrackingApi by resolving it from Koin on each invocation,
 * forwarding the qualifier and parameters it was built with.
 */
package com.elsavia.data.repo.tracking

import com.elsavia.data.network.SponsoredContentTrackingApi

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class SponsoredContentTrackingApiProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SponsoredContentTrackingApi {
    override operator fun invoke(): SponsoredContentTrackingApi {
        // A KoinScopeComponent resolves from its own scope; any other component resolves from the
        // root scope of its Koin instance.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(SponsoredContentTrackingApi::class, qualifier, parameters)
    }
}
