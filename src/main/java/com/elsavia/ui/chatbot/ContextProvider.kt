/*
 * Looks up an Android Context from Koin at call time, choosing the component's own scope when it
 * has one.
 */
package com.elsavia.ui.chatbot

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ContextProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> android.content.Context {
    override fun invoke(): Context {
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        // Nothing is cached here, so every invoke repeats the lookup against the chosen scope.
        return scope.get(Context::class, qualifier, parameters)
    }
}
