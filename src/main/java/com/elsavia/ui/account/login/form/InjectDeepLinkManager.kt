package com.elsavia.ui.account.login.form

import com.elsavia.core.nav.DeepLinkManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves from the component's own scope when it has one, otherwise from the root scope.
internal class InjectDeepLinkManager(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<DeepLinkManager> {
    /**
     * Koin throws when no DeepLinkManager is declared under the given qualifier in the chosen
     * scope or its parents.
     */
    override fun invoke(): DeepLinkManager =
        if (component is KoinScopeComponent) component.scope.get<DeepLinkManager>(qualifier, parameters)
        else component.getKoin().scopeRegistry.rootScope.get<DeepLinkManager>(qualifier, parameters)

}
