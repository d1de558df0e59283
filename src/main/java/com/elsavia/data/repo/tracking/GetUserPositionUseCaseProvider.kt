/*
 * Resolves a GetUserPositionUseCase from Koin on each invocation, forwarding the qualifier and
 * parameters given at construction.
 */
package com.elsavia.data.repo.tracking

import com.elsavia.data.usecase.GetUserPositionUseCase

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class GetUserPositionUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> GetUserPositionUseCase {
    override operator fun invoke(): GetUserPositionUseCase {
        // When the component is a KoinScopeComponent its scope is used; otherwise resolution goes
        // through the root scope of the component's Koin instance.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(GetUserPositionUseCase::class, qualifier, parameters)
    }
}
