/*
 * Fetches InfinityRepo from Koin on each invoke. The lookup goes through the component's scope if
 * the component is scope-aware and through the root scope otherwise.
 */
package com.elsavia.ui.article.productsheet

import com.elsavia.data.repo.infinity.InfinityRepo

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ProductSheetViewModelInjectInfinityRepo(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<InfinityRepo> {
    override fun invoke(): InfinityRepo {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // The qualifier tells apart several InfinityRepo bindings; null picks the default unnamed
        // one.
        return scope.get(InfinityRepo::class, qualifier, parameters)
    }
}
