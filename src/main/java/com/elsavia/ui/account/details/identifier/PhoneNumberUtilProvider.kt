package com.elsavia.ui.account.details.identifier

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Provider helper for dependency injection of PhoneNumberUtil instances.
 * 
 * Resolves PhoneNumberUtil from the component's own scope when it has one,
 * otherwise from the root scope.
 *
 * @property component The KoinComponent to resolve from
 * @property qualifier Optional qualifier for the PhoneNumberUtil
 * @property parameters Optional parameters provider for creating the instance
 */
internal class PhoneNumberUtilProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<PhoneNumberUtil> {
    /**
     * The scope is resolved on every call, not when the provider is built.
     */
    override fun invoke(): PhoneNumberUtil {
        // A scoped component resolves from its own scope so scoped definitions are found. Any
        // other component falls back to the root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // The parameters lambda, when given, is evaluated at this resolution.
        return scope.get<PhoneNumberUtil>(qualifier, parameters)
    }
}
