package com.elsavia.ui.home.homemain

import com.elsavia.data.usecase.SetCurrentPageUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves SetCurrentPageUseCase from Koin on each invoke, passing qualifier and parameters
 * through unchanged; Koin throws when no matching definition is found.
 */
class SetCurrentPageUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> Any? {

    // Resolves from the component's own scope when it has one, otherwise from the root scope
    override fun invoke(): Any? =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<SetCurrentPageUseCase>(qualifier, parameters)
}
