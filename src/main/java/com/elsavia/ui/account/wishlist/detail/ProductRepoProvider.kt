/*
 * Hands out a ProductRepo through a function type, getting it from Koin each time with the stored
 * qualifier and parameters.
 */
package com.elsavia.ui.account.wishlist.detail

import com.elsavia.data.repo.product.ProductRepo

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProductRepoProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ProductRepo {
    override fun invoke(): ProductRepo {
        // With a null qualifier the unqualified ProductRepo definition is used; the scope is the
        // component's own one if present, otherwise the root.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(ProductRepo::class, qualifier, parameters)
    }
}
