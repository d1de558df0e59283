/*
 * Supplies WishlistRepo from Koin on each invoke, picking the component's scope or falling back to
 * the root scope before the typed lookup.
 */
package com.elsavia.ui.article.productsheet

import com.elsavia.data.repo.wishlist.WishlistRepo

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ProductSheetViewModelInjectWishlistRepo(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<WishlistRepo> {
    /**
     * No result is stored, so the scope decision and the lookup repeat on every call.
     */
    override fun invoke(): WishlistRepo {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(WishlistRepo::class, qualifier, parameters)
    }
}
