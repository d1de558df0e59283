/*
 * Gives a ProductRepo on demand from Koin; as a () -> ProductRepo it fits wherever a supplier
 * lambda is expected, deferring the lookup until called.
 */
package com.elsavia.ui.chatbot

import com.elsavia.data.repo.product.ProductRepo
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ProductRepoProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ProductRepo {
    override fun invoke(): ProductRepo {
        // A KoinScopeComponent exposes its own scope; plain components use the root scope of their
        // Koin instance.
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        return scope.get(ProductRepo::class, qualifier, parameters)
    }
}
