/*
 * Resolves the UserRepo through Koin each time it is invoked, using the stored qualifier and
 * parameters, so the user repository is obtained only on demand.
 */
package com.elsavia.ui.account.login.form

import com.elsavia.data.repo.user.UserRepo
import kotlin.jvm.functions.Function0
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UserRepoProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Any?> {
    /**
     * The lookup uses the component's own scope when it is a KoinScopeComponent, and otherwise the
     * root scope.
     */
    override fun invoke(): Any? =
        component
            .let { if (it is KoinScopeComponent) it.scope else it.getKoin().scopeRegistry.rootScope }
            .get(UserRepo::class, qualifier, parameters)
}
