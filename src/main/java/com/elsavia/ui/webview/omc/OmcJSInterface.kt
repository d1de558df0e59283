package com.elsavia.ui.webview.omc

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.elsavia.data.models.bff.BuyBackWebview
import com.elsavia.data.models.cart.AnonymousCart
import com.elsavia.data.models.cart.Order
import com.elsavia.data.models.cart.PromiseInfo
import com.elsavia.data.models.json.Address
import com.google.gson.Gson
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.TemporalAccessor
import timber.log.Timber

/**
 * The page's JavaScript bridge: the page calls sendEvent(type, params) and each event is handed to
 * the container on the main thread. The events the older catalog bridge knew keep its names and
 * payloads (with the product's pimId); the others are named after the container method they reach.
 */
class OmcJSInterface(val container: Container) {

    interface Container {

        fun onProductToOpen(id: String)
        fun onProductToAddWithPromise(pimId: String, address: Address, offerId: String, quantity: Int, startDate: ZonedDateTime, promise: PromiseInfo)
        fun onAddProductToCart(pimId: String, offerId: String, quantity: Int, address: Address, anonymousCart: AnonymousCart?)
        fun onAddLoyaltyToCart(program: String)
        fun onOrderDone(order: Order?)
        fun onOrdersToDisplay()
        fun onOrderToDisplay(id: String)
        fun onNewPostalCodeEntered(code: String)
        fun onTokenRequested()
        fun onCartUpdated()
        fun onAuthenticated()
        fun onDisplayMyInfinity()
        fun onInfinitySubscriptionDone()
        fun onPathChange(pathname: String)
        fun onUpdateSiteId(siteId: String)
        fun onOpenCancelClubPlusPage()
        fun onBuyBackFinished(estimation: BuyBackWebview)
        fun onExitBuyBack()
        fun onBack()
        // Default no-op, so containers that don't react to page errors need not override it.
        fun onErrorWithPageEvent(displayable: Boolean) {}
    }

    companion object {

        fun register(webView: WebView, omcWebView: Container, androidInterfaceName: String) {
            webView.addJavascriptInterface(OmcJSInterface(omcWebView), androidInterfaceName)
        }

        private fun addProductWithPromise(
            pimId: String?,
            offerId: String?,
            startDate: TemporalAccessor?,
            deliveryMethodCode: String?,
            deliveryModeCode: String?,
            deliverySiteId: String?,
            shippingMethodCode: String?,
            promisePostalCode: String?,
            bridge: OmcJSInterface,
            addAddressPostalCode: String?,
            addAddressIsoCode: String?,
            quantity: Int) {
            // The product and all seven promise fields are required; if any is null the page gets
            // an error event instead. Only the address fields fall back to defaults.
            if (pimId != null && offerId != null && startDate != null && deliveryMethodCode != null && deliveryModeCode != null && deliverySiteId != null && shippingMethodCode != null && promisePostalCode != null) {
                bridge.container.onProductToAddWithPromise(
                    pimId,
                    Address(
                        addAddressPostalCode ?: "75001",
                        addAddressIsoCode ?: "FRA"
                    ),
                    offerId,
                    quantity,
                    ZonedDateTime.from(startDate),
                    PromiseInfo(
                        shippingMethodCode,
                        deliveryMethodCode,
                        deliveryModeCode,
                        deliverySiteId,
                        promisePostalCode
                    ))
            } else bridge.container.onErrorWithPageEvent(true)
        }
    }

    private val handler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun sendEvent(type: String, params: String?) {
        Timber.i("OmcWebView received a webview event -> $type : $params")

        // Null or blank params are ignored without an error event.
        val body = if (params.isNullOrBlank()) null else params

        when (type) {
            "OPEN_PRODUCT" -> {
                body?.let { Gson().fromJson(it, Map::class.java)["idProduct"] as? String }
                    .takeIf { it.isNullOrBlank().not() }
                    ?.let { handler.post { container.onProductToOpen(it) } }
            }
            "ADD_PRODUCT_WITH_PROMISE" -> {
                if (body != null) {
                    val result = Gson().fromJson(body, Map::class.java)
                    // Gson parses untyped JSON numbers as Double, so asInt accepts both 2.0 and
                    // "2" as 2; a missing or unreadable quantity becomes 1.
                    val quantity = result["quantity"]?.asInt() ?: 1
                    val pimId = result["pimId"]?.asStringNotBlank()
                    val offerId = result["offerId"]?.asStringNotBlank()
                    val startDate = result["startDate"]?.asStringNotBlank()
                    // ISO_OFFSET_DATE_TIME requires an offset, which ZonedDateTime.from needs later.
                    val startDateParsed = startDate?.let { DateTimeFormatter.ISO_OFFSET_DATE_TIME.parse(it) }
                    val promiseInfoMap = result["promiseInfo"] as Map<*, *>
                    val deliveryMethodCode = promiseInfoMap["deliveryMethodCode"]?.asStringNotBlank()
                    val deliveryModeCode = promiseInfoMap["deliveryModeCode"]?.asStringNotBlank()
                    val deliverySiteId = promiseInfoMap["deliverySiteId"]?.asStringNotBlank()
                    val promisePostalCode = promiseInfoMap["postalCode"]?.asStringNotBlank()
                    val shippingMethodCode = promiseInfoMap["shippingMethodCode"]?.asStringNotBlank()
                    val addAddressMap = result["address"] as Map<*, *>
                    val addAddressIsoCode = addAddressMap["countryName"]?.asStringNotBlank()
                    val addAddressPostalCode = addAddressMap["postalCode"]?.asStringNotBlank()

                    handler.post {
                        addProductWithPromise(
                            pimId,
                            offerId,
                            startDateParsed,
                            deliveryMethodCode,
                            deliveryModeCode,
                            deliverySiteId,
                            shippingMethodCode,
                            promisePostalCode,
                            this,
                            addAddressPostalCode,
                            addAddressIsoCode,
                            quantity
                        )
                    }
                }
            }
            "ADD_PRODUCT" -> {
                val result = Gson().fromJson(params, Map::class.java)
                val quantity = result["quantity"]?.asInt() ?: 1
                val pimId = result["pimId"]?.asStringNotBlank()
                val offerId = result["offerId"]?.asStringNotBlank()
                val addAddressMap = result["address"] as Map<*, *>
                val addAddressIsoCode = addAddressMap["countryName"]?.asStringNotBlank()
                val addAddressPostalCode = addAddressMap["postalCode"]?.asStringNotBlank()
                handler.post {
                    container.onAddProductToCart(
                        pimId!!,
                        offerId!!,
                        quantity,
                        Address(
                            addAddressPostalCode!!,
                            addAddressIsoCode!!
                        ),
                        null)
                }
            }
            "ADD_LOYALTY_TO_CART" -> {
                body?.let { Gson().fromJson(it, Map::class.java)["program"]?.asStringNotBlank() }
                    ?.let { handler.post { container.onAddLoyaltyToCart(it) } }
            }
            "OPEN_ORDERS" -> handler.post { container.onOrdersToDisplay() }
            "MY_INFINITY" -> handler.post { container.onDisplayMyInfinity() }
            "INFINITY_FINISH" -> handler.post { container.onInfinitySubscriptionDone() }
            "OPEN_ORDER_DETAIL" -> {
                body?.let { Gson().fromJson(it, Map::class.java)["orderId"] as? String }
                    .takeIf { it.isNullOrBlank().not() }
                    ?.let { handler.post { container.onOrderToDisplay(it) } }
            }
            "NEW_POSTAL_CODE" -> {
                body?.let { Gson().fromJson(it, Map::class.java)["postalCode"] as? String }
                    .takeIf { it.isNullOrBlank().not() }
                    ?.let { handler.post { container.onNewPostalCodeEntered(it) } }
            }
            "ORDER_DONE" -> {
                // The order is optional: without params the container gets null.
                val order = body?.let { Gson().fromJson(it, Order::class.java) }
                handler.post { container.onOrderDone(order) }
            }
            "PATH_CHANGE" -> {
                body?.let { Gson().fromJson(it, Map::class.java)["pathname"]?.asStringNotBlank() }
                    ?.let { handler.post { container.onPathChange(it) } }
            }
            "UPDATE_SITE_ID" -> {
                body?.let { Gson().fromJson(it, Map::class.java)["siteId"]?.asStringNotBlank() }
                    ?.let { handler.post { container.onUpdateSiteId(it) } }
            }
            "OPEN_CANCEL_CLUB_PLUS_PAGE" -> handler.post { container.onOpenCancelClubPlusPage() }
            "BUY_BACK_FINISHED" -> {
                body?.let { Gson().fromJson(it, BuyBackWebview::class.java) }
                    ?.let { handler.post { container.onBuyBackFinished(it) } }
            }
            "EXIT_BUY_BACK" -> handler.post { container.onExitBuyBack() }
            "BACK" -> handler.post { container.onBack() }
            "REQUEST_TOKEN" -> handler.post { container.onTokenRequested() }
            "CART_UPDATED" -> handler.post { container.onCartUpdated() }
            "AUTHENTICATE" -> handler.post { container.onAuthenticated() }
            else -> Timber.e(IllegalStateException(), "unknown webview event '$type'")
        }
    }

    /**
     * CAAST pages reach the bridge under "BlgCaast" and report each caast response here (see
     * OmcWebViewFragment.urlLoadFinished); no container method takes them, so they are logged.
     */
    @JavascriptInterface
    fun sendCaastEvent(event: String?) {
        Timber.i("OmcWebView received a caast event -> $event")
    }

    /**
     * Turns a Gson value into a non-blank string. A Number is converted with toString, and any
     * other type gives null.
     */
    private fun Any.asStringNotBlank(): String? {
        return when (this) {
            is Number -> toString()
            is String -> this.takeIf { it.isBlank().not() }
            else -> null
        }
    }

    /**
     * Accepts Gson's Double values and numeric strings; anything else gives null so callers can
     * apply a default.
     */
    private fun Any.asInt(): Int? {
        return when (this) {
            is Number -> toInt()
            is String -> toIntOrNull()
            else -> null
        }
    }
}
