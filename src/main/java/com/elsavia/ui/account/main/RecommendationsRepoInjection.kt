/*
 * Lets RecommendationsRepo be handed out as a plain function value, resolved through Koin only
 * when invoke is called, with the lookup redone on every call.
 */
package com.elsavia.ui.account.main

import com.elsavia.data.repo.product.RecommendationsRepo
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves RecommendationsRepo from the component's own scope, or from the root scope otherwise.
class RecommendationsRepoInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<RecommendationsRepo?> {
    override fun invoke(): RecommendationsRepo? {
        return if (component is KoinScopeComponent) {
            component.scope.get<RecommendationsRepo>(qualifier, parameters)
        } else {
            // Components without their own scope fall back to the global root scope, where Koin's
            // get throws if no matching definition exists.
            component.getKoin().scopeRegistry.rootScope.get<RecommendationsRepo>(qualifier, parameters)
        }
    }
}
