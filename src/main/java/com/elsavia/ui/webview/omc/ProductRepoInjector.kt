/*
 * Resolves a ProductRepo from Koin whenever the function is called, forwarding the stored
 * qualifier and parameters.
 */
package com.elsavia.ui.webview.omc

import com.elsavia.data.repo.product.ProductRepo

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProductRepoInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ProductRepo {

    override fun invoke(): ProductRepo {
        // Lookup goes to the component's own scope when it is a KoinScopeComponent and to the Koin
        // root scope otherwise; a missing definition makes Koin throw.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
