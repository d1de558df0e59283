/*
 * Resolves a UserRepo from Koin on every invocation, passing the qualifier and parameters captured
 * in the constructor.
 */
package com.elsavia.ui.webview.omc

import com.elsavia.data.repo.user.UserRepo

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class UserRepoInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> UserRepo {

    override fun invoke(): UserRepo {
        // Scoped components resolve from their own scope, and plain KoinComponents resolve from
        // the root scope of their Koin instance.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
