/*
 * Looks up SetCurrentPageUseCase in Koin each time it is called, using the owning component's
 * scope when it has one and the root scope when it does not.
 */
package com.elsavia.ui.article.productsheet

import com.elsavia.data.usecase.SetCurrentPageUseCase

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ProductSheetViewModelInjectSetCurrentPageUseCase(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<SetCurrentPageUseCase> {
    override fun invoke(): SetCurrentPageUseCase {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            // getKoin() returns the Koin instance the component is bound to, whose scope registry
            // holds the root scope.
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(SetCurrentPageUseCase::class, qualifier, parameters)
    }
}
