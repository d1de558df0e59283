/*
 * Resolves CartRepo through Koin on every invoke, using the caller's scope or the root scope. The
 * optional qualifier and parameter factory are passed on unchanged.
 */
package com.elsavia.ui.article.productsheet

import com.elsavia.data.repo.cart.CartRepo

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ProductSheetViewModelInjectCartRepo(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<CartRepo> {
    override fun invoke(): CartRepo {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(CartRepo::class, qualifier, parameters)
    }
}
