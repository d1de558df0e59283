/*
 * Wraps a Koin lookup of CatalogRepo in a Function0, so callers fetch the repository when they
 * need it rather than when they are constructed.
 */
package com.elsavia.ui.search

import com.elsavia.data.repo.product.CatalogRepo
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CatalogRepoProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<CatalogRepo> {
    override fun invoke(): CatalogRepo {
        // A scoped component resolves from its own scope, otherwise the root scope is used; each
        // call repeats the lookup with the same qualifier and parameters.
        return  ((component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope)
            .get(qualifier = qualifier, parameters = parameters)
    }
}
