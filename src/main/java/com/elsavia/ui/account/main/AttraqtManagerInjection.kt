/*
 * Works as a deferred lookup: nothing is resolved until invoke runs, and each call repeats the
 * Koin lookup with the stored qualifier and parameter factory.
 */
package com.elsavia.ui.account.main

import com.elsavia.data.managers.AttraqtManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves AttraqtManager from the component's own scope, or from the root scope otherwise.
class AttraqtManagerInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<AttraqtManager?> {
    override fun invoke(): AttraqtManager? {
        return if (component is KoinScopeComponent) {
            // The qualifier and parameters pass through unchanged, and a null qualifier selects
            // the unqualified definition.
            component.scope.get<AttraqtManager>(qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get<AttraqtManager>(qualifier, parameters)
        }
    }
}
