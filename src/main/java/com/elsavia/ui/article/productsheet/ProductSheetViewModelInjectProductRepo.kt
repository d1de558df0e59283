/*
 * Resolves ProductRepo via Koin whenever invoked. The scope depends on whether the wrapped
 * component implements KoinScopeComponent, and the stored qualifier and parameters are passed
 * through.
 */
package com.elsavia.ui.article.productsheet

import com.elsavia.data.repo.product.ProductRepo

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ProductSheetViewModelInjectProductRepo(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<ProductRepo> {
    override fun invoke(): ProductRepo {
        // For a scoped component, the lookup starts in that component's own scope instead of the
        // root.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(ProductRepo::class, qualifier, parameters)
    }
}
