package com.elsavia.ui.account.details.address

import com.elsavia.data.utils.CountryUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves from the component's own scope when it has one, else from the root scope
fun KoinComponent.CountryUtilsInjection(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
): Lazy<CountryUtils> = lazy(LazyThreadSafetyMode.NONE) {
    // Resolution happens at the first read, not at declaration. NONE skips synchronization between
    // threads.
    val koinScope = if (this is KoinScopeComponent) this.scope else getKoin().scopeRegistry.rootScope
    // Throws on first read if no matching CountryUtils definition is in that scope.
    koinScope.get<CountryUtils>(CountryUtils::class, qualifier, parameters)
}
