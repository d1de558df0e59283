/*
 * Resolves a PermissionsManager from Koin on every invocation, using the qualifier and parameters
 * captured at construction.
 */
package com.elsavia.ui.webview.omc

import com.elsavia.core.managers.PermissionsManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class PermissionsManagerFactory(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<PermissionsManager?> {
    override fun invoke(): PermissionsManager? {
        // Scope choice: a KoinScopeComponent uses its own scope, while a plain KoinComponent falls
        // back to the root scope of the Koin instance it reports.
        return (if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope).get(
            PermissionsManager::class,
            qualifier,
            parameters
        )
    }
}
