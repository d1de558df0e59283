/*
 * Supplies an AttraqtManager on demand from Koin. Each invoke resolves it again, from the
 * component's own scope when it has one and from the global root scope otherwise.
 */
package com.elsavia.ui.article.productsheet

import com.elsavia.data.managers.AttraqtManager

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ProductSheetViewModelInjectAttraqtManager(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<AttraqtManager> {
    override fun invoke(): AttraqtManager {
        // A KoinScopeComponent keeps its scoped definitions reachable. Any other component falls
        // back to rootScope.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(AttraqtManager::class, qualifier, parameters)
    }
}
