package com.elsavia.ui.home.homemain

import com.elsavia.data.repo.product.ProductRepo
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves ProductRepo from Koin on each invoke, passing qualifier and parameters through; Koin
 * throws when no matching definition is found.
 */
class ProductRepoProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> Any? {

    // Resolves from the component's own scope when it has one, otherwise from the root scope
    override fun invoke(): Any? =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<ProductRepo>(qualifier, parameters)
}
