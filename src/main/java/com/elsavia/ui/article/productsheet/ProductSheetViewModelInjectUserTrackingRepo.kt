/*
 * Yields a UserTrackingRepo from Koin whenever invoked. It resolves through the component's own
 * scope if the component is a KoinScopeComponent, and otherwise through the root scope of its Koin
 * instance.
 */
package com.elsavia.ui.article.productsheet

import com.elsavia.data.repo.tracking.UserTrackingRepo

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ProductSheetViewModelInjectUserTrackingRepo(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<UserTrackingRepo> {
    override fun invoke(): UserTrackingRepo {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(UserTrackingRepo::class, qualifier, parameters)
    }
}
