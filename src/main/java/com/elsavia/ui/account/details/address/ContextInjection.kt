package com.elsavia.ui.account.details.address

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves from the component's own scope when it has one, else from the root scope
fun KoinComponent.ContextInjection(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
): Lazy<Context> = lazy(LazyThreadSafetyMode.NONE) {
    // Nothing is resolved until the first read. With NONE the lazy is unsynchronized, so
    // concurrent first reads may resolve twice.
    val koinScope = if (this is KoinScopeComponent) this.scope else getKoin().scopeRegistry.rootScope
    // Throws on first read if no matching Context definition is in that scope.
    koinScope.get<Context>(Context::class, qualifier, parameters)
}
