/*
 * Provides a UserTrackingRepo as a Function0 that resolves the repository through Koin whenever it
 * is called.
 */
package com.elsavia.ui.search

import com.elsavia.data.repo.tracking.UserTrackingRepo
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class UserTrackingRepoProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<UserTrackingRepo> {
    override fun invoke(): UserTrackingRepo {
        // Uses the component's own scope if it implements KoinScopeComponent, otherwise the root
        // scope; each call redoes the lookup with the stored qualifier and parameters.
        return  ((component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope)
            .get(qualifier = qualifier, parameters = parameters)
    }
}
