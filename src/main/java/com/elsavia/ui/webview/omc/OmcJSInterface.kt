/*
 * Bridges a web page's JavaScript to the native screen that hosts it. The page calls sendEvent
 * with an event type and optional JSON text. The matching branch parses that text with Gson into a
 * raw map and pulls out fields with asStringNotBlank and asInt. Every container callback is then
 * posted to the main thread through handler, so the Container sees events in the order they were
 * posted. register builds the bridge around a Container and attaches it to a WebView under a name.
 */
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
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.TemporalAccessor
import timber.log.Timber

/**
 * A KoinComponent whose Koin is the container's, so anything this bridge resolves comes from the
 * same graph as the screen it serves.
 */
class OmcJSInterface(val container : Container): KoinComponent {

    override fun getKoin(): Koin = container.getKoin()

    /**
     * Receiver of the page's events. In the code shown here, every one of these methods is called
     * from a block posted to the main looper, never from the JavaScript thread.
     */
    interface Container: KoinComponent {

        fun onProductToOpen(id: String)
        fun onProductToAddWithPromise(pimId: String, address: Address, offerId : String, quantity : Int, startDate : ZonedDateTime, promise : PromiseInfo)
        fun onAddProductToCart(pimId: String, offerId : String, quantity: Int, address: Address, anonymousCart: AnonymousCart?)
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
        // Has an empty default body, so a container may ignore page errors. Every call shown here
        // passes true.
        fun onErrorWithPageEvent(displayable : Boolean) {}
    }


    companion object {
        /**
         * Name under which the page's JavaScript reaches sendEvent, as window.ElsaviaAndroid.
         */
        const val BRIDGE_NAME = "ElsaviaAndroid"

        /**
         * Wraps the container in a new bridge and exposes it to the page under
         * androidInterfaceName, which the page's JavaScript then reaches as window.<name>.
         */
        fun register(webView : WebView, omcWebView: Container, androidInterfaceName: String) {
            webView.addJavascriptInterface(OmcJSInterface(omcWebView), androidInterfaceName)
        }

        /**
         * Runs on the main thread, inside a block posted by sendEvent. startDate is the accessor
         * parsed with ISO_OFFSET_DATE_TIME, which carries an offset, so ZonedDateTime.from can
         * build a zoned time from it.
         */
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
            addAddressPostalCode : String?,
            addAddressIsoCode : String?,
            quantity : Int) {
            // The product and all seven promise fields are required; if any is null the page gets
            // an error event instead. Only the address fields fall back to defaults.
            if (pimId != null && offerId != null && startDate != null && deliveryMethodCode != null && deliveryModeCode != null && deliverySiteId != null && shippingMethodCode != null && promisePostalCode != null) {
                // Argument order differs from this function's parameter order: Address takes the
                // postal code first and then the ISO code, and PromiseInfo takes the shipping
                // method before the delivery method, mode, site and postal code.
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

    /**
     * Dispatches on the exact type string; params is JSON text or null. An unrecognised type is
     * logged as an error and reaches no callback.
     */
    @JavascriptInterface
    fun sendEvent(type : String, params : String?) {
        Timber.i("OMCWebView received a webview event -> $type : $params")


        when(type) {
            "OPEN_PRODUCT" -> {
                // Null or blank params count as no payload, and then no callback is made.
                val productToOpen = if(params.isNullOrBlank()) null else params
                if(productToOpen != null) {
                    // Gson reads into a plain Map, so JSON numbers come back as Double and nested
                    // objects as maps. The helpers at the bottom of the class handle both.
                    val result = Gson().fromJson(productToOpen, Map::class.java)
                    // Only a JSON string is accepted here. A numeric or blank idProduct gives no
                    // callback.
                    val id = result["idProduct"] as? String
                    id.takeIf { it.isNullOrBlank().not() }?.let {
                        handler.post { container.onProductToOpen(it) }
                    }
                }
            }
            "ADD_PRODUCT_WITH_PROMISE" -> {
                val promiseToCart = if(params.isNullOrBlank()) null else params

                if(promiseToCart != null) {
                    val result = Gson().fromJson(promiseToCart, Map::class.java)
                    // quantity falls back to 1 when it is absent or unreadable. For example, a
                    // JSON 2 arrives as 2.0 and becomes 2, a string "3" becomes 3, and "abc" gives
                    // 1.
                    val quantity = result["quantity"]?.asInt() ?: 1
                    val pimId = result["pimId"]?.asStringNotBlank()
                    val offerId = result["offerId"]?.asStringNotBlank()
                    val startDate = result["startDate"]?.asStringNotBlank()
                    // The date is parsed here, before posting, so the posted block receives an
                    // already parsed accessor.
                    val startDateParsed = startDate?.let {
                        DateTimeFormatter.ISO_OFFSET_DATE_TIME.parse(it)
                    }
                    // The four delivery fields and shippingMethodCode (read further down) all come
                    // from the nested promiseInfo object.
                    val promiseInfoMap = result["promiseInfo"] as Map<*, *>
                    val deliveryMethodCode =
                        promiseInfoMap["deliveryMethodCode"]?.asStringNotBlank()
                    val deliveryModeCode = promiseInfoMap["deliveryModeCode"]?.asStringNotBlank()
                    val deliverySiteId = promiseInfoMap["deliverySiteId"]?.asStringNotBlank()
                    val promisePostalCode =
                        promiseInfoMap["postalCode"]?.asStringNotBlank()
                    val addAddressMap = result["address"] as Map<*, *>
                    // The ISO code is read from the key "countryName".
                    val addAddressIsoCode = addAddressMap["countryName"]?.asStringNotBlank()
                    val addAddressPostalCode = addAddressMap["postalCode"]?.asStringNotBlank()
                    val shippingMethodCode =
                        promiseInfoMap["shippingMethodCode"]?.asStringNotBlank()

                    // Passes this bridge along so the companion-object function can reach its
                    // container.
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
                val productToCart = params
                val result = Gson().fromJson(productToCart, Map::class.java)
                val quantity = result["quantity"]?.asInt() ?: 1
                val pimId = result["pimId"]?.asStringNotBlank()
                val offerId = result["offerId"]?.asStringNotBlank()
                // pimId, offerId and both address fields are required here. They are checked
                // inside the posted block, on the main thread, not during parsing.
                val addAddressMap = result["address"] as Map<*, *>
                val addAddressIsoCode = addAddressMap["countryName"]?.asStringNotBlank()
                val addAddressPostalCode = addAddressMap["postalCode"]?.asStringNotBlank()
                handler.post {
                    if (pimId != null && offerId != null && addAddressPostalCode != null && addAddressIsoCode != null) {
                        // This path never passes an anonymous cart; the container always gets null
                        // here.
                        container.onAddProductToCart(
                            pimId,
                            offerId,
                            quantity,
                            Address(
                                addAddressPostalCode,
                                addAddressIsoCode
                            ),
                            null)
                    } else container.onErrorWithPageEvent(true)
                }
            }
            "ADD_LOYALTY_TO_CART" -> {
                val loyaltyToAdd = if(params.isNullOrBlank()) null else params
                if(loyaltyToAdd != null) {
                    val result = Gson().fromJson(loyaltyToAdd, Map::class.java)
                    // program may be a non-blank string or a number. Any other value gives no
                    // callback.
                    result["program"]?.asStringNotBlank()?.let {
                        handler.post { container.onAddLoyaltyToCart(it) }
                    }
                }
            }
            "OPEN_ORDERS" -> handler.post { container.onOrdersToDisplay() }
            "MY_INFINITY" -> handler.post { container.onDisplayMyInfinity() }
            "INFINITY_FINISH" -> handler.post { container.onInfinitySubscriptionDone() }
            "OPEN_ORDER_DETAIL" -> {
                val orderToDisplay = if(params.isNullOrBlank()) null else params
                if(orderToDisplay != null) {
                    val result = Gson().fromJson(orderToDisplay, Map::class.java)
                    // orderId must be a non-blank JSON string to open the order detail.
                    val id = result["orderId"] as? String
                    id.takeIf { it.isNullOrBlank().not() }?.let {
                        handler.post { container.onOrderToDisplay(it) }
                    }
                }
            }
            "NEW_POSTAL_CODE" -> {
                val postalCodeEntered = if(params.isNullOrBlank()) null else params
                if(postalCodeEntered != null) {
                    val postalCodeBody = Gson().fromJson(postalCodeEntered, Map::class.java)
                    // Only a JSON string is accepted, so a postal code sent as a number gives no
                    // callback.
                    val postalCode = postalCodeBody["postalCode"] as? String
                    postalCode.takeIf { it.isNullOrBlank().not() }?.let {
                        handler.post { container.onNewPostalCodeEntered(it) }
                    }
                }
            }
            "ORDER_DONE" -> {
                // The order is optional: without params the container gets null.
                val order = if(params.isNullOrBlank()) null else Gson().fromJson(params, Order::class.java)
                // Posted even when order is null, so the container always hears that the order
                // finished.
                handler.post { container.onOrderDone(order) }
            }
            "PATH_CHANGE" -> {
                val pathChanged = if(params.isNullOrBlank()) null else params
                if(pathChanged != null) {
                    val result = Gson().fromJson(pathChanged, Map::class.java)
                    // pathname may be a non-blank string or a number, turned into text.
                    result["pathname"]?.asStringNotBlank()?.let {
                        handler.post { container.onPathChange(it) }
                    }
                }
            }
            "UPDATE_SITE_ID" -> {
                val siteIdToUpdate = if(params.isNullOrBlank()) null else params
                if(siteIdToUpdate != null) {
                    val result = Gson().fromJson(siteIdToUpdate, Map::class.java)
                    // siteId follows the same rules as pathname: a non-blank string, or a number
                    // as text.
                    result["siteId"]?.asStringNotBlank()?.let {
                        handler.post { container.onUpdateSiteId(it) }
                    }
                }
            }
            "OPEN_CANCEL_CLUB_PLUS_PAGE" -> handler.post { container.onOpenCancelClubPlusPage() }
            "BUY_BACK_FINISHED" -> {
                // The payload is mapped straight onto BuyBackWebview. The callback fires only when
                // params is non-blank and Gson returns an object.
                val estimation = if(params.isNullOrBlank()) null else Gson().fromJson(params, BuyBackWebview::class.java)
                estimation?.let { handler.post { container.onBuyBackFinished(it) } }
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
        // Only logs; nothing is posted and no container method is called.
        Timber.i("OMCWebView received a caast event -> $event")
    }

    /**
     * A number becomes its text form, a non-blank string is kept as it is, and blank strings,
     * booleans, maps and lists all give null.
     */
    private fun Any.asStringNotBlank() : String? {
        return when (this) {
            is Number -> toString()
            is String -> this.takeIf { it.isBlank().not() }
            else -> null
        }
    }
    /**
     * A number is truncated (2.7 gives 2). A string must be a plain integer ("3" gives 3, "3.0"
     * gives null). Any other type gives null.
     */
    private fun Any.asInt() : Int? {
        return when (this) {
            is Number -> toInt()
            is String -> toIntOrNull()
            else -> null
        }
    }
}
