/*
 * Resolves a PhoneNumberUtil from Koin again on every invoke, so it can be passed wherever a () ->
 * PhoneNumberUtil is expected.
 */
package com.elsavia.data.repo.user

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PhoneNumberUtilProvider(
    private val scope: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<PhoneNumberUtil> {

    override operator fun invoke(): PhoneNumberUtil {
        // The component's own scope is used when it has one; otherwise its Koin instance's root
        // scope is used, with the stored qualifier and parameters.
        val targetScope =
            ((scope as? KoinScopeComponent)?.scope ?: scope.getKoin().scopeRegistry.rootScope)

        return targetScope.get(qualifier = qualifier, parameters = parameters)
    }
}
