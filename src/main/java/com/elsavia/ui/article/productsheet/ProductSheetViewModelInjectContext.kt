/*
 * Hands out an Android Context taken from Koin each time invoke runs, with the lookup scope picked
 * from the wrapped component.
 */
package com.elsavia.ui.article.productsheet

import android.content.Context

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ProductSheetViewModelInjectContext(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<Context> {
    override fun invoke(): Context {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            // Non-scoped components only search rootScope, so a Context declared only inside a
            // child scope is not found from here.
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(Context::class, qualifier, parameters)
    }
}
