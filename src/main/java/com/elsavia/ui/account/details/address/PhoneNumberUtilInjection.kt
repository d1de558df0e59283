package com.elsavia.ui.account.details.address

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves from the component's own scope when it has one, else from the root scope
fun KoinComponent.PhoneNumberUtilInjection(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
): Lazy<PhoneNumberUtil> = lazy(LazyThreadSafetyMode.NONE) {
    // Nothing resolves before the first read. Unsynchronized NONE lazy, so concurrent first reads
    // may resolve twice.
    val koinScope = if (this is KoinScopeComponent) this.scope else getKoin().scopeRegistry.rootScope
    // Throws on first read if no matching PhoneNumberUtil definition is in that scope.
    koinScope.get<PhoneNumberUtil>(PhoneNumberUtil::class, qualifier, parameters)
}
