/*
 * Resolves a BatchManager from Koin lazily at each invoke, handing the qualifier and parameter
 * factory through untouched.
 */
package com.elsavia.ui.home.homemain

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BatchManagerProvider(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?)
    : kotlin.Function0<com.elsavia.data.managers.BatchManager?> {
    override operator fun invoke(): com.elsavia.data.managers.BatchManager? {
        // A KoinScopeComponent resolves from its own scope; any other component resolves from the
        // root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope

        return scope.get(com.elsavia.data.managers.BatchManager::class, qualifier, parameters)
    }
}
