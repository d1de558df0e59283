package com.elsavia.ui.account.details.identifier

import com.elsavia.core.managers.HttpErrorManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Provider helper for dependency injection of HttpErrorManager instances.
 * 
 * Resolves HttpErrorManager from the component's own scope when it has one,
 * otherwise from the root scope.
 *
 * @property component The KoinComponent to resolve from
 * @property qualifier Optional qualifier for the HttpErrorManager
 * @property parameters Optional parameters provider for creating the instance
 */
internal class HttpErrorManagerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<HttpErrorManager> {
    /**
     * The scope is resolved on every call, not when the provider is built.
     */
    override fun invoke(): HttpErrorManager {
        // A scoped component resolves from its own scope. Any other component falls back to the
        // root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // The requested type is inferred from the return type.
        return scope.get(qualifier, parameters)
    }
}
