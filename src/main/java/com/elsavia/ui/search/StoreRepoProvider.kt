/*
 * Supplies a StoreRepo on demand by resolving it through Koin each time the provider is called.
 */
package com.elsavia.ui.search

import com.elsavia.data.repo.store.StoreRepo
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class StoreRepoProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<StoreRepo> {
    override fun invoke(): StoreRepo {
        // Prefers the component's scope for a KoinScopeComponent and otherwise uses the root
        // scope, passing the stored qualifier and parameters to every lookup.
        return  ((component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope)
            .get(qualifier = qualifier, parameters = parameters)
    }
}
