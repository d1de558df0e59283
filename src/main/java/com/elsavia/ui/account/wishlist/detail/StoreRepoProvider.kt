/*
 * Returns a StoreRepo from Koin each time it is called, with the qualifier and parameters supplied
 * when the provider was created.
 */
package com.elsavia.ui.account.wishlist.detail

import com.elsavia.data.repo.store.StoreRepo

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class StoreRepoProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> StoreRepo {
    override fun invoke(): StoreRepo {
        // Checking for KoinScopeComponent lets the same provider work for both scoped and unscoped
        // callers.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(StoreRepo::class, qualifier, parameters)
    }
}
