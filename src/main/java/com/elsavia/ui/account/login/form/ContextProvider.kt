/*
 * Fetches the Android Context from Koin whenever it is invoked, using the stored qualifier and
 * optional parameters, so the lookup waits until the function is called.
 */
package com.elsavia.ui.account.login.form

import android.content.Context
import kotlin.jvm.functions.Function0
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ContextProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Any?> {
    /**
     * KoinScopeComponent instances resolve from their scope, and all other components use the root
     * scope of their Koin instance.
     */
    override fun invoke(): Any? =
        component
            .let { if (it is KoinScopeComponent) it.scope else it.getKoin().scopeRegistry.rootScope }
            .get(Context::class, qualifier, parameters)
}
