/*
 * Hands out a SetChatbotMetadataUseCase by resolving it from Koin on invocation, with the
 * qualifier and parameter factory fixed when the injector is built.
 */
package com.elsavia.ui.account.main

import com.elsavia.data.usecase.SetChatbotMetadataUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves from the component's own scope, or from the root scope
class SetChatbotMetadataUseCaseInjector(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SetChatbotMetadataUseCase {

    override fun invoke(): SetChatbotMetadataUseCase {
        // The smart cast from the is check exposes scope on the first branch without an explicit
        // cast.
        val scope = if (koinComponent is KoinScopeComponent) koinComponent.scope else koinComponent.getKoin().scopeRegistry.rootScope
        return scope.get(SetChatbotMetadataUseCase::class, qualifier, parameters)
    }
}
