/*
 * Supplies an Android Context from Koin on demand, resolving it again on every invoke rather than
 * once at construction.
 */
package com.elsavia.ui.account.details.profiledetails

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ContextProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Context> {
    /**
     * Scoped components read from their own scope; plain ones fall back to the root scope of their
     * Koin instance.
     */
    override operator fun invoke(): Context = when (component) {
        is KoinScopeComponent -> component.scope
        else -> with(component.getKoin()) {
            scopeRegistry.rootScope
        }
    }.get(Context::class, qualifier, parameters)
}
