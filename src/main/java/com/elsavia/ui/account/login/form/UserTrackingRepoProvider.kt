/*
 * Fetches the UserTrackingRepo from Koin on every invocation, forwarding the qualifier and
 * parameters held since construction, so the tracking repository is resolved only when called.
 */
package com.elsavia.ui.account.login.form

import com.elsavia.data.repo.tracking.UserTrackingRepo
import kotlin.jvm.functions.Function0
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UserTrackingRepoProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Any?> {
    /**
     * Scoped components answer from their own scope, and a plain KoinComponent answers from its
     * Koin container's root scope.
     */
    override fun invoke(): Any? =
        component
            .let { if (it is KoinScopeComponent) it.scope else it.getKoin().scopeRegistry.rootScope }
            .get(UserTrackingRepo::class, qualifier, parameters)
}
