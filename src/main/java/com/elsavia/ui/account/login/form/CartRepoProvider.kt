/*
 * Looks up the CartRepo in Koin on every invocation, with the qualifier and parameters given at
 * construction, so the repository is fetched only when the function is called.
 */
package com.elsavia.ui.account.login.form

import com.elsavia.data.repo.cart.CartRepo
import kotlin.jvm.functions.Function0
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CartRepoProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Any?> {
    /**
     * A component with its own scope is asked first, and any other component goes through the Koin
     * root scope.
     */
    override fun invoke(): Any? =
        component
            .let { if (it is KoinScopeComponent) it.scope else it.getKoin().scopeRegistry.rootScope }
            .get(CartRepo::class, qualifier, parameters)
}
