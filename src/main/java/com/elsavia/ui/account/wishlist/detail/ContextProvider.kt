/*
 * Returns an Android Context from Koin whenever it is invoked, passing on the optional qualifier
 * and parameters captured in the constructor.
 */
package com.elsavia.ui.account.wishlist.detail

import android.content.Context

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ContextProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Context {
    override fun invoke(): Context {
        // Choosing the component's scope when it has one lets a scoped Context definition win over
        // the root one.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(Context::class, qualifier, parameters)
    }
}
