/*
 * Supplies an EnvironmentManager on demand by looking it up through Koin, and as a Function0 it
 * can be handed to anything that expects a no-argument provider.
 */
package com.elsavia.ui.account.login.form

import com.elsavia.data.managers.EnvironmentManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves from the component's own scope when it has one, otherwise from the root scope.
internal class InjectEnvironmentManager(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<EnvironmentManager> {
    /**
     * Nothing is cached here, so every call repeats the lookup with the same qualifier and
     * parameters.
     */
    override fun invoke(): EnvironmentManager =
        if (component is KoinScopeComponent) component.scope.get<EnvironmentManager>(qualifier, parameters)
        else component.getKoin().scopeRegistry.rootScope.get<EnvironmentManager>(qualifier, parameters)

}
