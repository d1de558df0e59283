/*
 * Resolves StoreRepo through Koin when invoked. Invoke selects the lookup scope from the component
 * and forwards the optional qualifier and parameter factory.
 */
package com.elsavia.ui.article.productsheet

import com.elsavia.data.repo.store.StoreRepo

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ProductSheetViewModelInjectStoreRepo(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<StoreRepo> {
    override fun invoke(): StoreRepo {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // If no matching StoreRepo definition is visible from the chosen scope, Koin throws at
        // this call instead of returning null.
        return scope.get(StoreRepo::class, qualifier, parameters)
    }
}
