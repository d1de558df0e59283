/*
 * Defers the lookup of InfinityRepo to call time, so constructing the injector touches no Koin
 * state.
 */
package com.elsavia.ui.account.main

import com.elsavia.data.repo.infinity.InfinityRepo
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves from the component's own scope, or from the root scope
class InfinityRepoInjector(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> InfinityRepo {

    override fun invoke(): InfinityRepo {
        val scope = if (koinComponent is KoinScopeComponent) koinComponent.scope else koinComponent.getKoin().scopeRegistry.rootScope
        // The parameters lambda, if given, is handed to Koin rather than evaluated here, so Koin
        // decides when to build the holder.
        return scope.get(InfinityRepo::class, qualifier, parameters)
    }
}
