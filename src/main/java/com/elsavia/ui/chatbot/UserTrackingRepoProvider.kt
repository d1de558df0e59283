/*
 * Resolves a UserTrackingRepo through Koin at invocation time rather than construction time, so
 * building the provider needs no definition to exist yet.
 */
package com.elsavia.ui.chatbot

import com.elsavia.data.repo.tracking.UserTrackingRepo
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UserTrackingRepoProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UserTrackingRepo {
    override fun invoke(): UserTrackingRepo {
        // Scoped components look in their own scope; all other components fall back to the root
        // scope.
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        return scope.get(UserTrackingRepo::class, qualifier, parameters)
    }
}
