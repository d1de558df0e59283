/*
 * Adapts the bridge's wider callback set to the smaller Container interface. register wraps the
 * caller's Container in an anonymous OmcJSInterface.Container and hands it to
 * OmcJSInterface.register under the bridge's own BRIDGE_NAME. Each forwarded callback drops the
 * arguments Container does not take. Callbacks with no Container counterpart have empty bodies.
 */
package com.elsavia.catalog.ui.webview.omc

import android.webkit.WebView
import com.elsavia.data.models.bff.BuyBackWebview
import com.elsavia.data.models.cart.AnonymousCart
import com.elsavia.data.models.cart.Order
import com.elsavia.data.models.cart.PromiseInfo
import com.elsavia.data.models.json.Address
import com.elsavia.ui.webview.omc.OmcJSInterface
import org.threeten.bp.ZonedDateTime

/**
 * The web pages' events for the older web-view screens: the built bridge (OmcJSInterface, as
 * window.ElsaviaAndroid) reads them, and each one the older container knows is handed on to it.
 */
object OMCJsInterface {

    /**
     * Each method matches one bridge callback with pimId and the Order removed, and it is reached
     * only through the adapter built in register.
     */
    interface Container {
        fun onAuthenticated()
        fun onProductToAddWithPromise(address: Address, offerId: String, quantity: Int, startDate: ZonedDateTime, promise: PromiseInfo)
        fun onTokenRequested()
        fun onProductToOpen(id: String)
        fun onCartUpdated()
        fun onInfinitySubscriptionDone()
        fun onOrderToDisplay(id: String)
        fun onNewPostalCodeEntered(code: String)
        fun onErrorWithPageEvent(displayable: Boolean)
        fun onOrdersToDisplay()
        fun onDisplayMyInfinity()
        fun onOrderDone()
        fun onAddProductToCart(offerId: String, quantity: Int, address: Address, anonymousCart: AnonymousCart?)
    }

    /**
     * Returns whatever OmcJSInterface.register returns. The adapter captures container, so every
     * forwarded event reaches this same instance.
     */
    fun register(webView: WebView, container: Container) =
        OmcJSInterface.register(webView, object : OmcJSInterface.Container {
            override fun onProductToOpen(id: String) = container.onProductToOpen(id)
            // pimId is discarded, and address moves to first place to fit Container's parameter
            // order.
            override fun onProductToAddWithPromise(pimId: String, address: Address, offerId: String, quantity: Int, startDate: ZonedDateTime, promise: PromiseInfo) =
                container.onProductToAddWithPromise(address, offerId, quantity, startDate, promise)
            // pimId is discarded here as well, and a null anonymousCart passes through unchanged.
            override fun onAddProductToCart(pimId: String, offerId: String, quantity: Int, address: Address, anonymousCart: AnonymousCart?) =
                container.onAddProductToCart(offerId, quantity, address, anonymousCart)
            // Container has no loyalty method, so this event is ignored.
            override fun onAddLoyaltyToCart(program: String) {}
            // The Order, null or not, is dropped, so the container only learns that an order
            // finished.
            override fun onOrderDone(order: Order?) = container.onOrderDone()
            override fun onOrdersToDisplay() = container.onOrdersToDisplay()
            override fun onOrderToDisplay(id: String) = container.onOrderToDisplay(id)
            override fun onNewPostalCodeEntered(code: String) = container.onNewPostalCodeEntered(code)
            override fun onTokenRequested() = container.onTokenRequested()
            override fun onCartUpdated() = container.onCartUpdated()
            override fun onAuthenticated() = container.onAuthenticated()
            override fun onDisplayMyInfinity() = container.onDisplayMyInfinity()
            override fun onInfinitySubscriptionDone() = container.onInfinitySubscriptionDone()
            // This path event and the site-id, club page, buy-back and back events below have
            // empty bodies, so nothing native happens for them.
            override fun onPathChange(pathname: String) {}
            override fun onUpdateSiteId(siteId: String) {}
            override fun onOpenCancelClubPlusPage() {}
            override fun onBuyBackFinished(estimation: BuyBackWebview) {}
            override fun onExitBuyBack() {}
            override fun onBack() {}
            // displayable is forwarded unchanged.
            override fun onErrorWithPageEvent(displayable: Boolean) = container.onErrorWithPageEvent(displayable)
        }, OmcJSInterface.BRIDGE_NAME)
}
