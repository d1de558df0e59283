/*
 * Lazily obtains a ProductRepo from Koin whenever the provider is called, passing along the stored
 * qualifier and parameters.
 */
package com.elsavia.ui.search

import com.elsavia.data.repo.product.ProductRepo
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProductRepoProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ProductRepo> {
    override fun invoke(): ProductRepo {
        // The scope comes from the component when it implements KoinScopeComponent, otherwise from
        // the root scope; every call performs a fresh lookup.
        return  ((component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope)
            .get(qualifier = qualifier, parameters = parameters)
    }
}
