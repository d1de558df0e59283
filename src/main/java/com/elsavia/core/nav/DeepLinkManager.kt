/*
 * Turns an incoming URI into a screen change. The handled URIs are the app's own link scheme, the
 * popup-bridge scheme, web links on the hosts in HOSTS_ELSAVIA_ALL, relative links, external web
 * links, tel: and mailto:. The main open method reads the lowercased scheme, the lowercased host
 * and the raw path segments. It checks them in a fixed order: a PDF file name first, then the
 * scheme-specific tables, then tel/mailto. It reports false if nothing matched. Each result goes
 * through a callback, not a return value. Routes become internal path names plus Bundle keys on a
 * Displayer, and OlderDisplayer maps those same names and keys onto the older screens' calls.
 */
package com.elsavia.core.nav

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import com.elsavia.data.managers.EnvironmentManager
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.utils.CountryUtils
import com.elsavia.data.utils.HOSTS_ELSAVIA_ALL
import com.elsavia.data.utils.containsBlank
import com.elsavia.data.utils.isOrIsSubDomainOf
import com.elsavia.data.utils.takeIfNotBlank
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.io.File
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * userRepo.profile decides the branches that depend on the account, and userTrackingRepo receives
 * the notification event for links opened from outside the app.
 */
class DeepLinkManager(
    val environmentManager: EnvironmentManager,
    val userRepo: UserRepo,
    val userTrackingRepo: UserTrackingRepo
) : KoinComponent {
    /**
     * Route tokens for open. Scheme and host are lowercased before they are compared, so the host
     * and scheme constants must stay lowercase. Path segments are compared exactly as received, so
     * their case matters.
     */
    companion object {
        /**
         * Store prefixes that end in "id=", so a package id is appended directly with no
         * separator.
         */
        const val MARKET_URI = "market://details?id="
        const val PLAY_STORE_URI = "https://play.google.com/store/apps/details?id="
        /**
         * Public because it is matched both as a host of the app scheme and as the first segment
         * of web links; the same word is also passed literally when event pages are rebuilt as web
         * addresses.
         */
        const val SEGMENT_EVENT = "evenement"

        // navigation
        const val SEGMENT_OPECO = "opeco"
        const val SEGMENT_NAV_FILTERS = "nav-filtre"

        // service
        private const val SEGMENT_SERVICE = "services"
        /**
         * The two service sub-segments that open fixed delivery pages, whatever the rest of the
         * incoming path holds.
         */
        private const val SEGMENT_DELIVERY_EXPRESS = "livraison-express"
        private const val SEGMENT_TOMORROW_EXPRESS = "livraison-demain"

        /**
         * The product id for this segment is read from the query parameter named by SEGMENT_REF,
         * not from the path.
         */
        private const val SEGMENT_NFC_QRCODE = "nfcfpis"

        private const val SEGMENT_MAGASINS = "magasins"
        private const val SEGMENT_SCI = "sci"

        /**
         * Used as a host of the app scheme and, in the plan route, as the first path segment.
         */
        private const val SEGMENT_HOME = "home"
        private const val SEGMENT_CHECKOUT = "checkout"
        private const val SEGMENT_PAYMENT = "payment"

        private const val SEGMENT_CONTACT = "nous-contacter"

        private const val SEGMENT_ASSISTANCE = "assistance"
        private const val SEGMENT_CUSTOMER_CARE = "customercare"

        private const val SEGMENT_ACCOUNT = "account"
        /**
         * Has the same value as SEGMENT_HOME, but it is only compared against the page segment
         * inside the account route, so the two never clash.
         */
        private const val SEGMENT_ACCOUNT_HOME = "home"
        private const val SEGMENT_ACCOUNT_RESET_PASSWORD = "reset-password"
        private const val SEGMENT_ACCOUNT_REVIEWS = "reviews"
        private const val SEGMENT_ACCOUNT_ORDERS = "my-orders"
        private const val SEGMENT_SEARCH = "search"
        private const val SEGMENT_RESULTATS = "resultats"
        private const val SEGMENT_CATALOG = "catalog"
        /**
         * Compared against a single path segment, for example the first segment of
         * "/c/tv/brand~x".
         */
        private const val SEGMENT_CATEGORY = "c"
        private const val SEGMENT_CART = "cart"
        private const val SEGMENT_REF = "ref"
        private const val SEGMENT_PURCHASE = "purchase"
        private const val SEGMENT_ORDERS = "orders"
        private const val SEGMENT_WEBVIEW = "webview"
        private const val SEGMENT_EXTERNAL = "external"
        private const val SEGMENT_PREHOME = "pre-home"
        private const val SEGMENT_CHAT = "chat"
        private const val SEGMENT_IA_CONV = "conversational-ia"
        private const val SEGMENT_NOTIFICATIONS = "notifications"
        private const val SEGMENT_FIDELITY = "fidelity"
        private const val SEGMENT_STORES = "stores"
        private const val SEGMENT_DURABLIFE_DASHBOARD = "durablife-dashboard"
        private const val SEGMENT_PLAN = "plan"
        private const val SEGMENT_RATE = "rate"
        private const val SEGMENT_MY_INFINITY = "myinfinity"
        private const val SEGMENT_INFINITY = "elsavia-infinity"
        private const val SEGMENT_INFINITY_CONTRACT = "contract"
        private const val SEGMENT_INFINITY_SUBSCRIBE = "subscribe"
        private const val SEGMENT_PLEASURE_SHARING = "plaisir-partage"
        private const val SEGMENT_WISHLIST = "wishlist"
        private const val SEGMENT_ESPACE_MARKET = "espacemarket"

        /**
         * Host tokens for the app scheme. Because they are compared with the lowercased host, they
         * must stay lowercase.
         */
        private const val HOST_MY_INFINITY = "my_infinity"
        private const val HOST_INFINITY = "infinity"

        private const val SCHEME_BLGAPP = "blgapp"
        private const val SCHEME_BLG_POPUP_BRIDGE = "blg-popup-bridge"

        /**
         * Fixed pages shown in a WebView for the two delivery services, in both the app-scheme and
         * the web routes.
         */
        const val DELIVERY_EXPRESS_URI = "https://www.retailer.example/services/livraison-express"
        const val DELIVERY_TOMORROW_URI = "https://www.retailer.example/services/livraison-demain"

        private const val PATH_ELECTROMENAGER = "/electromenager"
        private const val PATH_FAV_STORE = "myFavoriteStore"
        private const val PATH_PENDING_ORDER = "pendingOrders"

        /**
         * Query parameter names: the WebView target, the search term, the popup bridge return
         * address and the market id.
         */
        private const val QPARAM_URL = "url"
        private const val QPARAM_TERM = "tr"
        private const val QPARAM_RETURN_URI = "return_uri"
        private const val QPARAM_ESPACE_MARKET_ID: String = "id"
    }

    /**
     * Used by navigate and the short open/download/credential helpers. While it is null, navigate
     * returns false and the other helpers do nothing.
     */
    var displayer: Displayer? = null
    /**
     * Resolved lazily through Koin; only used by the customer-care route to check whether the
     * profile is complete.
     */
    private val countryUtils: CountryUtils by inject()
    private val phoneUtils: PhoneNumberUtil by inject()

    // Garde uniquement les facettes de forme "clé~valeur" non vides
    private fun List<String>.toFacets(from: Int, to: Int = this.size): String? {
        return this.slice(from until to)
            .filter { facetString ->
                facetString.split("~").let { it.size == 2 && !it.containsBlank() }
            }
            .joinToString("|")
            .takeIfNotBlank()
    }

    // ----------------
    // Navigation
    // ----------------

    fun navigate(
        internalPath: String,
        arguments: Bundle? = null,
        popUpToDestination: String? = null
    ): Boolean {
        // The comparison with true turns a missing displayer into false, not null.
        return displayer?.displayInternal(internalPath, arguments, popUpToDestination) == true
    }

    /**
     * This helper and the three below only forward to displayer, and the call is dropped while it
     * is unset.
     */
    fun downloadPdf(url: String, title: String) {
        displayer?.downloadPdf(url, title)
    }

    fun displayPdf(file: File) {
        displayer?.displayPdf(file)
    }

    fun readFromCredentialManager() {
        displayer?.readFromCredentialManager()
    }

    fun saveToCredentialManager(username: String, password: String) {
        displayer?.saveToCredentialManager(username, password)
    }

    /**
     * Does nothing when no displayer is set. The empty callback throws away the routing result.
     */
    fun open(uri: Uri, title: String? = null, checkPdf: Boolean = true) {
        displayer?.let { open(uri, it, title, checkPdf = checkPdf) { } }
    }

    /**
     * Routes on an explicit displayer and ignores the result, so the caller cannot learn whether
     * the link was handled.
     */
    fun open(uri: Uri, displayer: Displayer, title: String? = null, checkPdf: Boolean = true) {
        this.open(uri, displayer, title, checkPdf = checkPdf) { }
    }

    /**
     * Every finished route calls callback exactly once with the displayer's answer, or with false,
     * and then returns. Order matters: the tracking event comes first, then the PDF shortcut, then
     * the scheme tables, and tel/mailto are only reached when no table returned. fromWebview and
     * isExternal are only passed on by the webview route's recursive call.
     */
    fun open(
        uri: Uri,
        displayer: Displayer,
        title: String? = null,
        fromWebview: Boolean = false,
        isExternal: Boolean = false,
        checkPdf: Boolean = true,
        callback: (Boolean) -> Unit
    ) {
        Timber.i("Open DeepLink $uri")

        val lowerScheme = uri.scheme?.lowercase() // blgapp || https || null
        val lowerAuthority = uri.host?.lowercase() // host
        val path = uri.path

        // Ancre éventuelle de l'url (partie après le '#')
        val hasRelativeUrl = uri.toString().contains("#")
        // Takes everything after the first '#', so ".../ref/42#reviews" gives "reviews". Only the
        // web product route uses it, as the product anchor.
        val urlSplitSharp = if (hasRelativeUrl) {
            uri.toString().substringAfter("#")
        } else {
            null
        }

        val pathSegments = uri.pathSegments

        Timber.w("send push notif tracking uri: $lowerAuthority")
        // Sent before any routing, so links from outside the app are tracked even when no route
        // matches. The stored notification info is cleared right after the event is sent.
        if (isExternal) {
            this.userTrackingRepo.sendNotificationEvent(Page.HOME.name, Page.HOME.type, uri)
            this.userTrackingRepo.clearNotificationInfo()
        }

        // pdf
        val lowerPathPart = pathSegments.lastOrNull()?.lowercase()
        if (lowerPathPart?.endsWith(".pdf") == true) {
            return callback(displayer.displayPdf(uri))
        }

        // Read once here. A null profile selects the fallback screens in the account,
        // customer-care and order routes.
        val profile = userRepo.profile
        when (lowerScheme) {
            // Only a return_uri query parameter opens the cart, and it carries that value as
            // return_url. Without it, control falls out of the when, and because the scheme is
            // neither tel nor mailto the result is false.
            SCHEME_BLG_POPUP_BRIDGE -> {
                uri.getQueryParameter(QPARAM_RETURN_URI)?.let { returnUri ->
                    return callback(
                        displayer.displayInternal(
                            "cart",
                            bundleOf("return_url" to returnUri)
                        )
                    )
                }
            }

            // The host picks the route. A null or unknown host, or a route whose checks fail,
            // falls out of the when and ends with callback(false).
            SCHEME_BLGAPP -> {

                lowerAuthority?.let { authority ->
                    when (authority) {
                        // Any page not listed below, and a missing page, lands on the account home
                        // through the return after this when.
                        SEGMENT_ACCOUNT -> { // blgapp://account/<page> => pathSegments[0] = page
                            pathSegments.firstOrNull()?.let { secondPath ->

                                when (secondPath) {
//                                        Segmentation spécifique de l'espace compte
                                    SEGMENT_ACCOUNT_RESET_PASSWORD -> {
                                        return callback(displayer.displayInternal("reset_password"))
                                    }
                                    SEGMENT_ACCOUNT_HOME -> {
                                        return callback(displayer.displayInternal("account"))
                                    }
                                    SEGMENT_ACCOUNT_REVIEWS -> {
                                        pathSegments.getOrNull(1)?.let { productId ->
                                            return callback(
                                                displayer.displayInternal(
                                                    "publish_review",
                                                    bundleOf(
                                                        "product_id" to productId
                                                    )
                                                )
                                            )
                                        }
                                    }
                                    // A favorite store returned by the profile opens that store's
                                    // page. With no profile or no favorite store, the store list
                                    // opens instead.
                                    PATH_FAV_STORE -> {
                                        return callback(
                                            profile?.favoriteStore()?.let { favoriteStore ->
                                                displayer.displayInternal(
                                                    "store",
                                                    Bundle().apply {
                                                        putString("store_id", favoriteStore)
                                                    }
                                                )
                                            } ?: run {
                                                displayer.displayInternal("stores")
                                            }
                                        )
                                    }
                                    // Signed-in state is judged only by profile being non-null:
                                    // with a profile the order list opens, without one the account
                                    // screen opens.
                                    PATH_PENDING_ORDER -> {
                                        return callback(
                                            profile?.let {
                                                displayer.displayInternal("purchase_list")
                                            } ?: run {
                                                displayer.displayInternal("account")
                                            }
                                        )
                                    }
                                }
                            }

                            // Si le $path ne correspond pas à un rangement existant de l'espace compte
                            // on le redirige vers l'accueil du compte
                            return callback(displayer.displayInternal("account"))
                        }
                        SEGMENT_CHAT -> return callback(displayer.displayInternal("chat"))
                        SEGMENT_IA_CONV -> displayer.displayInternal("chatbot")
                        SEGMENT_ASSISTANCE -> displayer.displayInternal("durablife_welcome")
                        SEGMENT_CUSTOMER_CARE -> {
                            // run makes displayer the receiver, so the displayInternal calls
                            // inside have no explicit target.
                            displayer.run {
                                return callback(
                                    profile?.let {
                                        if (it.isComplete(countryUtils, phoneUtils)) {
                                            pathSegments.firstOrNull()
                                                .takeIfNotBlank()?.let { franchiseId ->
                                                    displayInternal(
                                                        "durablife_follow_up",
                                                        bundleOf("durablife_follow_up_folder_id" to franchiseId)
                                                    )
                                                } ?: run {
                                                displayInternal("durablife_welcome")
                                            }
                                        } else {
                                            displayInternal("account")
                                        }
                                    } ?: run {
                                        displayInternal("home")
                                    }
                                )
                            }
                        }
                        // Single-screen hosts that ignore every path segment and query parameter.
                        SEGMENT_CONTACT -> return callback(displayer.displayInternal("contact"))
                        SEGMENT_PREHOME -> return callback(displayer.displayInternal("onboarding"))
                        SEGMENT_MAGASINS -> return callback(displayer.displayInternal("stores"))
                        SEGMENT_HOME -> return callback(displayer.displayInternal("home"))
                        SEGMENT_DURABLIFE_DASHBOARD -> {
                            displayer.displayInternal("durablife_devices")
                        }
                        // The whole link is handed to the search screen, which is left to read the
                        // path and filters from it.
                        SEGMENT_SCI -> {
                            return callback(
                                displayer.displayInternal(
                                    "search",
                                    bundleOf("search_redirect_link" to uri.toString())
                                )
                            )
                        }
                        SEGMENT_CATALOG -> {
                            // Le premier segment indique le type de lien catalogue (catégorie, produit, opération)
                            if (pathSegments.size > 1) {
                                val token = pathSegments[1]
                                when (pathSegments[0]) {
                                    SEGMENT_CATEGORY -> {
                                        return callback(
                                            displayer.displayInternal(
                                                "search",
                                                bundleOf("search_redirect_link" to uri.toString())
                                            )
                                        )
                                    }
                                    SEGMENT_REF -> {
                                        token.takeIfNotBlank()?.let { productId ->
                                            return callback(
                                                displayer.displayInternal(
                                                    "product",
                                                    Bundle().apply {
                                                        putString(
                                                            "product_id",
                                                            productId
                                                        )
                                                        // A missing storeId query parameter stores null
                                                        // under this key, so the product screen opens
                                                        // without a store.
                                                        putString(
                                                            "product_store_id",
                                                            uri.getQueryParameter("storeId")
                                                        )
                                                    }
                                                )
                                            )
                                        }
                                    }
                                    // The token is only checked for being non-blank; the search
                                    // screen receives the whole link, token and facets included.
                                    SEGMENT_OPECO -> {
                                        token.takeIfNotBlank()?.let {
                                            return callback(
                                                displayer.displayInternal(
                                                    "search",
                                                    bundleOf("search_redirect_link" to uri.toString())
                                                )
                                            )
                                        }
                                    }
                                }
                            } else {
                                return callback(displayer.displayInternal("catalog"))
                            }
                        }
                        // Only a first segment equal to SEGMENT_HOME opens home. Every other
                        // value, including no segment at all, opens the catalog.
                        SEGMENT_PLAN -> {
                            return callback(
                                when (pathSegments.getOrNull(0)) {
                                    SEGMENT_HOME -> {
                                        displayer.displayInternal("home")
                                    }
                                    else -> {
                                        displayer.displayInternal("catalog")
                                    }
                                }
                            )
                        }
                        SEGMENT_PURCHASE -> return callback(displayer.displayInternal("purchase_list"))
                        SEGMENT_ORDERS -> {
                            profile?.let {
                                return callback(
                                    when (pathSegments.size) {
                                        1 -> {
                                            displayer.displayInternal(
                                                "purchase_details",
                                                bundleOf("purchase_id" to pathSegments[0])
                                            )
                                        }
                                        else -> {
                                            displayer.displayInternal("purchase_list")
                                        }
                                    }
                                )
                            }
                        }
                        // The two infinity hosts open different screens: the offers for
                        // HOST_INFINITY, and the subscription for HOST_MY_INFINITY and
                        // SEGMENT_MY_INFINITY.
                        HOST_INFINITY -> {
                            return callback(displayer.displayInternal("infinity_offers"))
                        }
                        HOST_MY_INFINITY -> {
                            return callback(displayer.displayInternal("infinity"))
                        }
                        SEGMENT_MY_INFINITY -> {
                            return callback(displayer.displayInternal("infinity"))
                        }
                        SEGMENT_FIDELITY -> return callback(displayer.displayInternal("loyalty"))
                        SEGMENT_WISHLIST -> return callback(displayer.displayInternal("wishlists"))
                        SEGMENT_NOTIFICATIONS -> return callback(displayer.displayInternal("notifications"))
                        // The search term comes from the "tr" query parameter. Without it, the
                        // route falls out and ends with false.
                        SEGMENT_RESULTATS -> {
                            uri.getQueryParameter(QPARAM_TERM)?.let { query ->
                                return callback(
                                    displayer.displayInternal(
                                        "search",
                                        bundleOf("query" to query)
                                    )
                                )
                            }
                        }
                        SEGMENT_CART -> return callback(displayer.displayInternal("cart"))
                        // This route and SEGMENT_EXTERNAL both open the store page of the app.
                        SEGMENT_RATE -> {
                            return callback(displayer.displayInternal("app_store_page"))
                        }
                        SEGMENT_SEARCH -> {
                            return callback(displayer.displayInternal("search"))
                        }
                        SEGMENT_EVENT -> {
                            if (pathSegments.size == 2 && pathSegments[1] == SEGMENT_CONTACT) {
                                return callback(displayer.displayInternal("contact"))
                            }
                            return callback(
                                displayWebview(
                                    displayer,
                                    displayWebViewBLGAPP(path.toString(), "evenement"),
                                    title,
                                    false,
                                    checkPdf
                                )
                            )
                        }
                        // Rebuilt as a site page the same way as events, so path "/gift" becomes
                        // "/plaisir-partage/gift".
                        SEGMENT_PLEASURE_SHARING -> {
                            return callback(
                                displayWebview(
                                    displayer,
                                    displayWebViewBLGAPP(path.toString(), "plaisir-partage"),
                                    title,
                                    false,
                                    checkPdf
                                )
                            )
                        }
                        SEGMENT_STORES -> {
                            val url = path?.takeIf { it.isNotBlank() }
                                ?.let { it.replace("/", "") }

                            if (url == null) {
                                return callback(displayer.displayInternal("stores"))
                            } else {
                                return callback(
                                    displayer.displayInternal("store", Bundle().apply {
                                        putString("store_id", url)
                                    })
                                )
                            }
                        }

                        // Lien vers l'espace market : si l'id est un nombre valide, on redirige vers la home
                        SEGMENT_ESPACE_MARKET -> {
                            try {
                                uri.getQueryParameter(QPARAM_ESPACE_MARKET_ID)?.toInt()?.let {
                                    return callback(displayer.displayInternal("home"))
                                }
                            } catch (ex: Throwable) {
                                Timber.e(ex, "Error with MileRix Market url $uri")
                            }
                        }
                        SEGMENT_EXTERNAL -> return callback(displayer.displayInternal("app_store_page"))
                        SEGMENT_WEBVIEW -> {
                            val webviewUrl = uri.getQueryParameter(QPARAM_URL)

                            if (!webviewUrl.isNullOrBlank()) {
                                try {
                                    val builtUrl =
                                        "${if (!webviewUrl.lowercase()
                                                .startsWith("http") && !webviewUrl.lowercase()
                                                .startsWith("https")
                                        ) "https://" else ""}$webviewUrl"
                                    return open(
                                        Uri.parse(builtUrl),
                                        displayer,
                                        title,
                                        fromWebview,
                                        isExternal,
                                        checkPdf,
                                        callback
                                    )
                                } catch (e: Exception) {
                                    Timber.e(
                                        e,
                                        "Error with url $webviewUrl"
                                    )
                                }
                            }
                        }

//                                Services
                        SEGMENT_SERVICE -> {
                            return callback(
                                when (val service = pathSegments.getOrNull(0)) {
                                    SEGMENT_DELIVERY_EXPRESS -> {
                                        displayWebview(
                                            displayer,
                                            Uri.parse(DELIVERY_EXPRESS_URI),
                                            title,
                                            false,
                                            checkPdf
                                        )
                                    }
                                    SEGMENT_TOMORROW_EXPRESS -> {
                                        displayWebview(
                                            displayer,
                                            Uri.parse(DELIVERY_TOMORROW_URI),
                                            title,
                                            false,
                                            checkPdf
                                        )
                                    }
                                    else -> {
                                        displayWebview(
                                            displayer,
                                            displayWebViewBLGAPP(path.toString(), "evenement"),
                                            title,
                                            false,
                                            checkPdf
                                        )
                                    }
                                }
                            )
                        }
                    }
                }
            }
            // http(s), autres schémas et liens relatifs
            else -> {
                // Routes a link here when it is relative (no scheme and no host), or when it is
                // http(s) with a host that is, or is a subdomain of, an entry of
                // HOSTS_ELSAVIA_ALL. Any other scheme without a match here, such as tel:, falls
                // through to the tel/mailto check.
                if ((lowerScheme == null && lowerAuthority == null) ||
                    (("http" == lowerScheme || "https" == lowerScheme) &&
                            lowerAuthority != null && lowerAuthority.isOrIsSubDomainOf(HOSTS_ELSAVIA_ALL))
                ) {

                    // On a web link the route is segment 0 and its sub-pages start at index 1.
                    // Every case either returns or reaches the WebView return after the when, so a
                    // link with segments never leaves this block.
                    if (pathSegments.isNotEmpty()) {
                        when (pathSegments[0]) {
                            // A "/resultats?tr=sofa" link searches "sofa". Without tr, the WebView
                            // return after the when shows the page.
                            SEGMENT_RESULTATS -> {
                                uri.getQueryParameter(QPARAM_TERM)?.let { query ->
                                    return callback(displayer.displayInternal("search", bundleOf("query" to query)))
                                }
                            }
                            SEGMENT_CATEGORY -> {
                                return callback(displayer.displayInternal("search", bundleOf("search_redirect_link" to uri.toString())))
                            }
                            // Only "/checkout/payment…" goes back to the native cart, carrying the
                            // full link as return_url; every other checkout page stays in the
                            // WebView.
                            SEGMENT_CHECKOUT -> {
                                return callback(
                                    if (pathSegments.size >= 2 && pathSegments[1] == SEGMENT_PAYMENT) {

                                        displayer.displayInternal("cart", Bundle().apply {
                                            putString("return_url", uri.toString())
                                        })

                                    } else {
                                        displayWebview(displayer, uri, title, false, checkPdf)
                                    })
                            }
                            // "/opeco/SUMMER" has two segments and opens search with the whole
                            // link. A bare "/opeco" is shown as a web page.
                            SEGMENT_OPECO -> {
                                return callback(
                                    if (pathSegments.size > 1) {
                                        displayer.displayInternal(
                                            "search", bundleOf(
                                                "search_redirect_link" to uri.toString()
                                            )
                                        )
                                    } else {
                                        displayWebview(displayer, uri, title, false, checkPdf)
                                    }
                                )
                            }
                            // Requires exactly two segments: "/ref/42#specs?storeId" style links
                            // open product "42" with anchor "specs". "/ref/42/extra", or a blank
                            // id, stays in the WebView.
                            SEGMENT_REF -> {
                                return callback(
                                    if (pathSegments.size == 2) {
                                        pathSegments[1].takeIfNotBlank()?.let { productId ->
                                            displayer.displayInternal(
                                                "product",
                                                Bundle().apply {
                                                    putString("product_id", productId)
                                                    putString(
                                                        "product_store_id",
                                                        uri.getQueryParameter("storeId")
                                                    )
                                                    putString("product_anchor", urlSplitSharp)
                                                }
                                            )
                                        } ?: run {
                                            displayWebview(displayer, uri, title, false, checkPdf)
                                        }
                                    } else {
                                        displayWebview(displayer, uri, title, false, checkPdf)
                                    }
                                )
                            }
                            // Here the order id is segment 1, because segment 0 is the route, so
                            // "/orders/555" opens order "555". Every other length opens the order
                            // list, without checking for a profile.
                            SEGMENT_ORDERS -> {
                                return callback(
                                    when (pathSegments.size) {
                                        2 -> {
                                            displayer.displayInternal(
                                                "purchase_details",
                                                bundleOf("purchase_id" to pathSegments[1])
                                            )
                                        }
                                        else -> {
                                            displayer.displayInternal("purchase_list")
                                        }
                                    }
                                )
                            }
                            // "/account/<SEGMENT_INFINITY>/subscribe" opens the offers and
                            // ".../contract" opens the subscription. A review id sits at index 2
                            // ("/account/reviews/987"). Unknown sub-pages are shown as web pages,
                            // and a bare "/account" opens the native account screen.
                            SEGMENT_ACCOUNT -> {

                                if (pathSegments.size > 1) {

                                    return callback(
                                        when (pathSegments[1]) {
                                            SEGMENT_ACCOUNT_HOME -> {
                                                displayer.displayInternal("account")
                                            }

                                            SEGMENT_ACCOUNT_ORDERS -> {
                                                displayer.displayInternal("purchase_list")
                                            }

                                            SEGMENT_INFINITY -> {
                                                if (pathSegments.size > 2) {
                                                    when (pathSegments[2]) {
                                                        SEGMENT_INFINITY_SUBSCRIBE -> {
                                                            displayer.displayInternal("infinity_offers")
                                                        }
                                                        SEGMENT_INFINITY_CONTRACT -> {
                                                            displayer.displayInternal("infinity")
                                                        }
                                                        else -> {
                                                            displayWebview(displayer, uri, title, false, checkPdf)
                                                        }
                                                    }
                                                } else {
                                                    displayWebview(displayer, uri, title, false, checkPdf)
                                                }
                                            }

                                            SEGMENT_ACCOUNT_REVIEWS -> {
                                                pathSegments.getOrNull(2)?.let { productId ->
                                                    displayer.displayInternal(
                                                        "publish_review",
                                                        bundleOf(
                                                            "product_id" to productId
                                                        )
                                                    )
                                                } ?: displayWebview(displayer, uri, title, false, checkPdf)
                                            }
                                            SEGMENT_ACCOUNT_RESET_PASSWORD -> {
                                                displayer.displayInternal("reset_password")
                                            }
                                            else -> {
                                                displayWebview(displayer, uri, title, false, checkPdf)
                                            }
                                        }
                                    )

                                } else {
                                    return callback(displayer.displayInternal("account"))
                                }
                            }
                            SEGMENT_MAGASINS -> {
                                return callback(displayer.displayInternal("stores"))
                            }
                            // A bare "/sci" does not return here, so the WebView return after the
                            // when shows it.
                            SEGMENT_SCI -> {
                                if (pathSegments.size >= 2) {
                                    return callback(
                                        displayer.displayInternal(
                                            "search",
                                            bundleOf("search_redirect_link" to uri.toString())
                                        )
                                    )
                                }
                            }
                            SEGMENT_CART -> {
                                return callback(displayer.displayInternal("cart"))
                            }
                            // "/nfcfpis?ref=42&storeId=7" opens product "42" in store "7". Without
                            // ref, the page is shown in the WebView after the when.
                            SEGMENT_NFC_QRCODE -> {
                                uri.getQueryParameter(SEGMENT_REF)?.let { productId ->
                                    return callback(
                                        displayer.displayInternal(
                                            "product",
                                            Bundle().apply {
                                                putString("product_id", productId)
                                                putString(
                                                    "product_store_id",
                                                    uri.getQueryParameter("storeId")
                                                )
                                            }
                                        )
                                    )

                                }
                            }
                            // Only "/evenement/<x>/nous-contacter" opens the native contact
                            // screen; other event pages are shown in place.
                            SEGMENT_EVENT -> {
                                return callback(
                                    if (pathSegments.size == 2 && pathSegments[1] == SEGMENT_CONTACT) {
                                        displayer.displayInternal("contact")
                                    } else {
                                        displayWebview(displayer, uri, title, false, checkPdf)
                                    }
                                )
                            }
                            SEGMENT_DURABLIFE_DASHBOARD -> {
                                return callback(displayer.displayInternal("durablife_devices"))
                            }

//                                Services
                            SEGMENT_SERVICE -> {
                                return callback(
                                    when (val service = pathSegments.getOrNull(1)) {
                                        SEGMENT_DELIVERY_EXPRESS -> {
                                            displayWebview(
                                                displayer,
                                                Uri.parse(DELIVERY_EXPRESS_URI),
                                                title,
                                                false,
                                                checkPdf
                                            )
                                        }
                                        SEGMENT_TOMORROW_EXPRESS -> {
                                            displayWebview(
                                                displayer,
                                                Uri.parse(DELIVERY_TOMORROW_URI),
                                                title,
                                                false,
                                                checkPdf
                                            )
                                        }
                                        else -> {
                                            displayWebview(displayer, uri, title, false, checkPdf)
                                        }
                                    }
                                )
                            }
                            SEGMENT_IA_CONV -> return callback(displayer.displayInternal("chatbot"))
                            SEGMENT_ASSISTANCE -> return callback(displayer.displayInternal("durablife_welcome"))
                            else -> {
                                // Toute page du site non gérée ci-dessus est affichée en WebView
                                return callback(displayWebview(displayer, uri, title, false, checkPdf))
                            }
                        }

                        // Cas non aboutis ci-dessus : affichage en WebView
                        return callback(displayWebview(displayer, uri, title, false, checkPdf))
                    }

                    // An own-host link with an empty path, such as the site root, opens home. A
                    // relative link with no segments has no scheme, so it continues to the checks
                    // below.
                    if (lowerScheme != null) {
                        return callback(displayer.displayInternal("home"))
                    }
                } else if ("http" == lowerScheme || "https" == lowerScheme) {
                    // Open an external link as WebView
                    return callback(displayWebview(displayer, uri, title, checkPdf = checkPdf))
                }
            }
        }

        if (lowerScheme == null && lowerAuthority == null && pathSegments.size == 2) {
            when (pathSegments[0]) {
                SEGMENT_REF -> {
                    return callback(
                        pathSegments[1].takeIfNotBlank()?.let { productId ->
                            displayer.displayInternal(
                                "product",
                                Bundle().apply {
                                    putString("product_id", productId)
                                    putString("product_store_id", uri.getQueryParameter("storeId"))
                                }
                            )
                        } ?: run {
                            false
                        }
                    )
                }
            }
        }

        // Compares against the schemes parsed from "tel:" and "mailto:", so "tel:…" goes to the
        // dialer and "mailto:…" to the send-to screen. Other schemes end with false.
        when (lowerScheme) {
            Uri.parse("tel:").scheme -> {
                return callback(displayer.displayDial(uri))
            }
            Uri.parse("mailto:").scheme -> {
                return callback(displayer.displaySendTo(uri))
            }
        }

        return callback(false)
    }


    // ----------------
    // The older screens' displayer
    // ----------------

    /**
     * Opens [uri] the way [open] routes it, on a displayer of the older screens: each internal path that
     * [open] reaches is shown by the older displayer's screen for it. True when one of them handled it.
     */
    fun handle(uri: Uri, displayer: com.elsavia.catalog.navigation.Displayer, title: String? = null): Boolean {
        // handled is assigned inside open, before open returns, so the value read here is the
        // routing result.
        var handled = false
        open(uri, OlderDisplayer(displayer), title) { handled = it }
        return handled
    }

    fun handleDeepLink(uri: Uri, displayer: com.elsavia.catalog.navigation.Displayer, title: String? = null) =
        handle(uri, displayer, title)

    /**
     * Maps the internal path names and Bundle keys written by open onto the older displayer's
     * calls. A name missing from the list, such as "contact" or "reset_password", returns false.
     * popUpToDestination and the WebView navbar and PDF flags are not passed on.
     */
    private inner class OlderDisplayer(val displayer: com.elsavia.catalog.navigation.Displayer) : Displayer {
        override fun displayPdf(uri: Uri) = displayer.displayPdf(uri)

        override fun displayInternal(internalPath: String, arguments: Bundle?, popUpToDestination: String?): Boolean {
            // A missing bundle is treated as empty, so the keyed lookups return null and those
            // paths return false.
            val args = arguments ?: Bundle()
            // For "search", a plain query takes precedence over a redirect link. A redirect link
            // is parsed again by displaySearchLink.
            return when (internalPath) {
                "home" -> displayer.displayHome()
                "account" -> displayer.displayAccount()
                "cart" -> displayer.displayCart()
                "catalog" -> displayer.displayCatalog(false)
                "stores" -> displayer.displayStores()
                "store" -> args.getString("store_id")?.let { displayer.displayStore(it) } ?: false
                "product" -> args.getString("product_id")?.let { displayer.displayProduct(it, args.getString("product_store_id")) } ?: false
                "purchase_list" -> displayer.displayOrders()
                "purchase_details" -> args.getString("purchase_id")?.let { displayer.displayOrder(it) } ?: false
                "loyalty" -> displayer.displayLoyalty()
                "infinity" -> displayer.displayMyInfinity()
                "infinity_offers" -> displayer.displayInfinityOffers()
                "app_store_page" -> displayer.displayAppStorePage()
                "onboarding" -> displayer.displayOnboarding()
                "chat" -> displayer.openChatDialog(null)
                "webview" -> args.getString("webview_url")?.let { displayer.displayWebview(Uri.parse(it), args.getString("webview_title")) } ?: false
                "search" -> args.getString("query")?.let { displayer.displaySearchResult(it, null) }
                    ?: args.getString("search_redirect_link")?.let { displaySearchLink(Uri.parse(it)) }
                    ?: false
                else -> false
            }
        }

        /** A category (/c/<slug>/<facets>) or operation (/opeco/<code>/<facets>) link of the catalog or the site. */
        private fun displaySearchLink(link: Uri): Boolean {
            val segments = link.pathSegments
            val index = segments.indexOfFirst { it == SEGMENT_CATEGORY || it == SEGMENT_OPECO }
            if (index < 0) return false
            val token = segments.getOrNull(index + 1)?.takeIfNotBlank() ?: return false
            // The token at index + 1 exists at this point, so index + 2 is at most the size, and
            // toFacets's slice cannot go out of range.
            val facets = segments.toFacets(index + 2)
            return when (segments[index]) {
                SEGMENT_CATEGORY -> displayer.displayCategory(token, facets, null)
                else -> displayer.displayOpeco(token, null, facets)
            }
        }
    }

    /**
     * True only for http(s) links with no host or with a host outside HOSTS_ELSAVIA_ALL.
     * App-scheme, relative, tel: and mailto: links are never external.
     */
    fun isExternalUri(uri: Uri): Boolean {
        val lowerScheme = uri.scheme?.lowercase() // blgapp || https || null
        val lowerAuthority = uri.host?.lowercase() // authority
        return (("http" == lowerScheme || "https" == lowerScheme) &&
                (lowerAuthority == null || !lowerAuthority.isOrIsSubDomainOf(HOSTS_ELSAVIA_ALL)))
    }

    /**
     * Opens a connection on the IO dispatcher and reads the Content-Type header. The comparison
     * needs the lowercased header to equal the PDF type exactly, so "application/pdf;
     * charset=binary" gives false. Only IOException is caught; it covers an unreachable host and a
     * scheme that URL rejects, such as the app's own scheme.
     */
    suspend fun checkPDFUrl(uri: Uri): Boolean {
        val MIME_TYPE_PDF = "application/pdf"

        return withContext(Dispatchers.IO) {
            try {
                (URL(uri.toString())).openConnection()?.getHeaderField("Content-Type")
                    ?.lowercase() == MIME_TYPE_PDF
            } catch (e: IOException) {
                Timber.w("Error while checking [$uri] content-type : ${e.message}")
                false
            }
        }
    }

    /**
     * Returns whatever the displayer's back returns.
     */
    fun back(displayer: Displayer) = displayer.back()

    /**
     * Prefixes path with nameToReplace on the fixed site, so path "/summer" with "evenement"
     * becomes "/evenement/summer". path is expected to start with '/'.
     */
    private fun displayWebViewBLGAPP(path: String, nameToReplace: String): Uri {
        return Uri.parse("https://www.retailer.example/$nameToReplace$path")
    }

    /**
     * Packs the target, title, navbar flag and PDF flag under the "webview" keys that
     * OlderDisplayer and the Displayer read. It returns true whatever the displayer answers, and
     * even when the displayer is null, so every WebView route counts as handled.
     */
    private fun displayWebview(
        displayer: Displayer?,
        uri: Uri,
        title: String? = null,
        hideNavBar: Boolean = false,
        checkPdf: Boolean = true
    ): Boolean {
        displayer?.let {
            it.displayInternal("webview", bundleOf(
                "webview_url" to uri.toString(),
                "webview_title" to title,
                "webview_hide_navbar" to hideNavBar,
                "webview_check_pdf" to checkPdf
            ))
        }
        return true
    }

}
