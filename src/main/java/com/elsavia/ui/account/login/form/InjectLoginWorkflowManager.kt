/*
 * Provides a LoginWorkflowManager through Koin only when invoked, and as a Function0 it can be
 * passed wherever a no-argument supplier is needed.
 */
package com.elsavia.ui.account.login.form

import com.elsavia.core.managers.LoginWorkflowManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves from the component's own scope when it has one, otherwise from the root scope.
internal class InjectLoginWorkflowManager(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<LoginWorkflowManager> {
    /**
     * Each call performs a new lookup, so whether the same instance comes back depends on how the
     * Koin definition is declared.
     */
    override fun invoke(): LoginWorkflowManager =
        if (component is KoinScopeComponent) component.scope.get<LoginWorkflowManager>(qualifier, parameters)
        else component.getKoin().scopeRegistry.rootScope.get<LoginWorkflowManager>(qualifier, parameters)

}
