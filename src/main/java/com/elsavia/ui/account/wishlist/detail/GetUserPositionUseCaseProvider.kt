/*
 * Acts as a lazy source of GetUserPositionUseCase: nothing is resolved at construction, and every
 * invoke() asks Koin again with the same qualifier and parameters.
 */
package com.elsavia.ui.account.wishlist.detail

import com.elsavia.data.usecase.GetUserPositionUseCase

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class GetUserPositionUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> GetUserPositionUseCase {
    override fun invoke(): GetUserPositionUseCase {
        // Resolution goes through the component's own scope when it has one, otherwise through the
        // root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(GetUserPositionUseCase::class, qualifier, parameters)
    }
}
