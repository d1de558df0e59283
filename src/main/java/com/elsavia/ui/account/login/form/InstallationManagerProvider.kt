/*
 * Obtains the InstallationManager from Koin on each invocation, applying the qualifier and
 * parameters captured at construction, so the manager is looked up only when the function is
 * called.
 */
package com.elsavia.ui.account.login.form

import com.elsavia.data.managers.InstallationManager
import kotlin.jvm.functions.Function0
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InstallationManagerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Any?> {
    /**
     * Scoped components resolve from their own scope, and a plain KoinComponent resolves from the
     * root scope of its Koin container.
     */
    override fun invoke(): Any? =
        component
            .let { if (it is KoinScopeComponent) it.scope else it.getKoin().scopeRegistry.rootScope }
            .get(InstallationManager::class, qualifier, parameters)
}
