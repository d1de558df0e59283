/*
 * Acts as a function that fetches an EnvironmentManager from Koin on every call, so nothing is
 * resolved until it is invoked.
 */
package com.elsavia.data.repo.tracking

import com.elsavia.data.managers.EnvironmentManager

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class EnvironmentManagerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> EnvironmentManager {
    override operator fun invoke(): EnvironmentManager {
        // The lookup uses the component's own scope when it has one, and otherwise the root scope
        // of its Koin instance.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(EnvironmentManager::class, qualifier, parameters)
    }
}
