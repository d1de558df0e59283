/*
 * Wraps a Koin lookup of the Android Context in a function object, so resolution is deferred until
 * each call to invoke.
 */
package com.elsavia.ui.account.main

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves from the component's own scope, or from the root scope
class ContextInjector(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Context {

    override fun invoke(): Context {
        val scope = if (koinComponent is KoinScopeComponent) koinComponent.scope else koinComponent.getKoin().scopeRegistry.rootScope
        // A null qualifier or a null parameters factory is passed straight through to Koin.
        return scope.get(Context::class, qualifier, parameters)
    }
}
