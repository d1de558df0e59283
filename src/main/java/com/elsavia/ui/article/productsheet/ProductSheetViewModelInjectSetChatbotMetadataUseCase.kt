/*
 * Provides SetChatbotMetadataUseCase from Koin on demand. Invoke picks a scope from the component
 * and performs the lookup with the qualifier and the lazily built parameters.
 */
package com.elsavia.ui.article.productsheet

import com.elsavia.data.usecase.SetChatbotMetadataUseCase

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ProductSheetViewModelInjectSetChatbotMetadataUseCase(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<SetChatbotMetadataUseCase> {
    override fun invoke(): SetChatbotMetadataUseCase {
        // Scope-aware components resolve inside their own scope; plain KoinComponents go straight
        // to the application-wide root scope.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(SetChatbotMetadataUseCase::class, qualifier, parameters)
    }
}
