package com.elsavia.catalog.ui.webview.omc

import com.elsavia.catalog.analytics.order.OrderConfirmationTracker
import com.elsavia.catalog.ui.labor
import com.elsavia.catalog.ui.BaseMvpPresenter
import org.koin.core.scope.Scope

class OMCWebViewPresenterImpl(skope: Scope) :
    BaseMvpPresenter<OMCWebViewFragmentView>(skope), OMCWebViewPresenter {

    /**
     * Runs as one launched job, so tracking, clearing and syncing happen in this order.
     */
    override fun notifyOrderIsDone() =
        labor("notifyOrderIsDone") {
            execute {
                OrderConfirmationTracker.track()
                // Clearing comes before syncCart so the sync runs on the emptied cart, not the
                // ordered items.
                cartRepo.clear()
                cartRepo.syncCart()
            }
        }

    override fun isLogged(): Boolean = userRepo.isLogged()

    override fun notifyInfinitySubscriptionIsDone() =
        labor("notifyInfinitySubscriptionIsDone") {
            execute { userRepo.refreshInfinitySubscription() }
        }

    override fun reloadProductsInCart() =
        labor("reloadProductsInCart"){
            execute { cartRepo.reloadProducts() }
        }

}
