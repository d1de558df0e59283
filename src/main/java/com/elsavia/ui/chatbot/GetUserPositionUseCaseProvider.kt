/*
 * Resolves GetUserPositionUseCase through Koin each time it is invoked, from the component scope
 * when available or else the root scope.
 */
package com.elsavia.ui.chatbot

import com.elsavia.data.usecase.GetUserPositionUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class GetUserPositionUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> GetUserPositionUseCase {
    override fun invoke(): GetUserPositionUseCase {
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        // Qualifier and parameters are forwarded unchanged; with both null this is a plain by-type
        // lookup, and a missing definition makes Koin throw.
        return scope.get(GetUserPositionUseCase::class, qualifier, parameters)
    }
}
