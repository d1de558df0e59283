package com.elsavia.ui.account.details.identifier

import com.elsavia.data.managers.JaltaLiaErrorManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Provider helper for dependency injection of JaltaLiaErrorManager instances.
 * 
 * Resolves JaltaLiaErrorManager from the component's own scope when it has one,
 * otherwise from the root scope.
 *
 * @property component The KoinComponent to resolve from
 * @property qualifier Optional qualifier for the JaltaLiaErrorManager
 * @property parameters Optional parameters provider for creating the instance
 */
internal class JaltaLiaErrorManagerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<JaltaLiaErrorManager> {
    /**
     * The scope is resolved on every call, so the instance comes from whatever scope the component
     * holds then.
     */
    override fun invoke(): JaltaLiaErrorManager {
        // A scoped component uses its own scope. Any other component falls back to the root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // The qualifier and parameters are passed through unchanged.
        return scope.get<JaltaLiaErrorManager>(qualifier, parameters)
    }
}
