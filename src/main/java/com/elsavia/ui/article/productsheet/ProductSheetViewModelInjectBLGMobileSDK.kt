/*
 * Looks up the BLGMobileSDK through Koin each time it is invoked, so the instance comes from
 * whichever scope the owning component exposes at call time.
 */
package com.elsavia.ui.article.productsheet

import elsavia.core.BLGMobileSDK

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ProductSheetViewModelInjectBLGMobileSDK(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<BLGMobileSDK> {
    /**
     * Repeated calls return one object or fresh ones depending on how BLGMobileSDK is declared in
     * the Koin module, not on this class.
     */
    override fun invoke(): BLGMobileSDK {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(BLGMobileSDK::class, qualifier, parameters)
    }
}
