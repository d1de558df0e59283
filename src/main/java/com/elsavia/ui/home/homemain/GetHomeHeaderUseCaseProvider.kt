/*
 * Fetches a GetHomeHeaderUseCase from Koin each time it is invoked, deferring resolution and
 * forwarding the qualifier and parameters as given.
 */
package com.elsavia.ui.home.homemain

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class GetHomeHeaderUseCaseProvider(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?)
    : kotlin.Function0<com.elsavia.data.usecase.GetHomeHeaderUseCase?> {
    override operator fun invoke(): com.elsavia.data.usecase.GetHomeHeaderUseCase? {
        // Scoped components look up in their own scope so scoped bindings apply; others use the
        // root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope

        return scope.get(com.elsavia.data.usecase.GetHomeHeaderUseCase::class, qualifier, parameters)
    }
}
