/*
 * Resolves a JaltaLiaRepo from Koin on each invocation, with the qualifier and parameters kept
 * from construction.
 */
package com.elsavia.ui.webview.omc

import com.elsavia.data.repo.user.JaltaLiaRepo

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class JaltaLiaRepoInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> JaltaLiaRepo {

    override fun invoke(): JaltaLiaRepo {
        // Scoped components resolve from their own scope and others from the root scope, so the
        // same definition can come from different scopes.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
