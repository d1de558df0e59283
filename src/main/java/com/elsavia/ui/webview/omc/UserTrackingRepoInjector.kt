/*
 * Resolves a UserTrackingRepo from Koin each time it is invoked as a function, with the qualifier
 * and parameters it was given.
 */
package com.elsavia.ui.webview.omc

import com.elsavia.data.repo.tracking.UserTrackingRepo

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class UserTrackingRepoInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> UserTrackingRepo {

    override fun invoke(): UserTrackingRepo {
        // The scope is chosen per call: the component's own scope if it is a KoinScopeComponent,
        // otherwise the root scope of its Koin instance.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
