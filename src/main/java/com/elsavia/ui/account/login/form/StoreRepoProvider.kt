/*
 * Looks up the StoreRepo in Koin on each call, with the qualifier and parameters captured at
 * construction, so the repository is resolved only when the function runs.
 */
package com.elsavia.ui.account.login.form

import com.elsavia.data.repo.store.StoreRepo
import kotlin.jvm.functions.Function0
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class StoreRepoProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Any?> {
    /**
     * Components that carry a scope resolve from it, and all others fall back to the Koin root
     * scope.
     */
    override fun invoke(): Any? =
        component
            .let { if (it is KoinScopeComponent) it.scope else it.getKoin().scopeRegistry.rootScope }
            .get(StoreRepo::class, qualifier, parameters)
}
