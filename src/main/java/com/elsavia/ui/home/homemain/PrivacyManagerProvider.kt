package com.elsavia.ui.home.homemain

import com.elsavia.data.managers.PrivacyManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves PrivacyManager from Koin on each invoke, passing qualifier and parameters through; Koin
 * throws when no matching definition is found.
 */
class PrivacyManagerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> Any? {

    // Resolves from the component's own scope when it has one, otherwise from the root scope
    override fun invoke(): Any? =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<PrivacyManager>(qualifier, parameters)
}
