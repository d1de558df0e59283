package com.elsavia.ui.account.login.form

import com.elsavia.data.network.WoosMapApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves from the component's own scope when it has one, otherwise from the root scope.
internal class InjectWoosMapApi(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<WoosMapApi> {
    /**
     * Each call resolves again, so a factory definition gives a fresh instance each time. Koin
     * throws when no matching definition exists.
     */
    override fun invoke(): WoosMapApi =
        if (component is KoinScopeComponent) component.scope.get<WoosMapApi>(qualifier, parameters)
        else component.getKoin().scopeRegistry.rootScope.get<WoosMapApi>(qualifier, parameters)

}
