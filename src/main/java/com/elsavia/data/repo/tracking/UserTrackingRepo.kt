/*
 * Turns app actions into events for several analytics and marketing backends: HMAC-signed Prividex
 * posts, Piano Analytics events, a performance-payment API, sponsored-content (Kamino) tracking
 * URLs, AppsFlyer, Batch, Algolia insights and CSQ screen views. Piano events start in product or
 * page builders, then trackPianoEvents adds shared user properties and sends them as one batch.
 * Prividex, AppsFlyer and Algolia check consent through PrivacyManager per call, while Piano
 * follows the privacy mode set by updatePrivacyConfig. HTTP posts run on GlobalScope via
 * launchApiRequest. Mutable fields carry state between calls: updateUniversalLink feeds the next
 * trackScreenView once, and updateShoppingToolRoute then updateProductsIds supply product_tools to
 * add-to-cart events.
 */
package com.elsavia.data.repo.tracking

import android.content.Context
import android.icu.text.DecimalFormat
import android.icu.text.DecimalFormatSymbols
import android.net.Uri
import android.webkit.WebView

import elsavia.network.models.catalog.BLGCatalogCategory
import elsavia.network.models.price.BLGAmount
import elsavia.network.models.product.BLGMerchantOffer
import elsavia.network.models.product.BLGProductLight
import elsavia.network.models.purchase.BLGProductConditionState

import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.batch.android.Batch
import com.batch.android.BatchEventAttributes
import com.elsavia.data.R
import com.elsavia.data.managers.AttraqtManager
import com.elsavia.data.managers.EnvironmentManager
import com.elsavia.data.managers.PrivacyManager
import com.elsavia.data.models.bff.Amount
import com.elsavia.data.models.cart.Order
import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.data.models.catalog.ProductCondition
import com.elsavia.data.models.catalog.asPimId
import com.elsavia.data.models.catalog.RecommendedProductsSummary
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import com.elsavia.data.models.product.reco.EMarketingSlot
import com.elsavia.data.models.product.reco.GenericProductPush
import com.elsavia.data.models.user.PerformancePaymentEventInput
import com.elsavia.data.models.user.PerformancePaymentEventType
import com.elsavia.data.network.AlgoliaApi
import com.elsavia.data.network.PerformancePaymentApi
import com.elsavia.data.network.SponsoredContentTrackingApi
import com.elsavia.data.network.PrividexApi
import com.elsavia.data.repo.BaseRepo
import com.elsavia.data.repo.cart.CartRepo
import com.elsavia.data.tracking.AlgoliaEvent
import com.elsavia.data.tracking.AlgoliaEventObjectData
import com.elsavia.data.tracking.AlgoliaEvents
import com.elsavia.data.tracking.Page
import com.elsavia.data.tracking.PrividexContent
import com.elsavia.data.tracking.PrividexEnv
import com.elsavia.data.tracking.PrividexEvent
import com.elsavia.data.tracking.PrividexEventType
import com.elsavia.data.tracking.PrividexProduct
import com.elsavia.data.tracking.PrividexScreen
import com.elsavia.data.tracking.PrividexUser
import com.elsavia.data.usecase.GetUserPositionUseCase
import com.elsavia.data.utils.launchApiRequest
import com.elsavia.data.utils.getPackageInfo
import com.elsavia.data.utils.isElsaviaUrl
import com.elsavia.data.utils.snake
import com.elsavia.data.utils.hashSHA256
import com.elsavia.data.utils.putString
import com.elsavia.data.utils.putLong
import com.solraren.CSQ
import com.solraren.api.model.CustomVar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

import io.piano.android.analytics.PianoAnalytics
import io.piano.android.analytics.model.Event
import io.piano.android.analytics.model.PrivacyMode
import io.piano.android.analytics.model.Property
import io.piano.android.analytics.model.PropertyName

import java.net.URI
import java.util.HashMap

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow

import org.json.JSONArray
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

/**
 * Constructor parameters are needed at construction time. Every other collaborator is a Koin
 * inject() delegate, resolved lazily on first access, so creating this repo does not resolve them.
 */
class UserTrackingRepo(
    private val attraqtManager: AttraqtManager,
    private val privacyManager: PrivacyManager,
    private val context: Context
) : BaseRepo(), KoinComponent {

    /**
     * Fixing the decimal separator to '.' keeps Piano price strings independent of the device
     * locale; with default symbols a French locale would write a comma. Created lazily and reused
     * by every formatPrice call.
     */
    private val symbols: DecimalFormatSymbols by lazy { DecimalFormatSymbols().apply { decimalSeparator = '.' } }
    /**
     * The pattern always writes at least one integer digit and exactly two decimals, without
     * grouping: 5 becomes "5.00", 0.5 becomes "0.50" and 1234.5 becomes "1234.50".
     */
    private val priceFormat: DecimalFormat by lazy { DecimalFormat("#0.00", symbols) }
    /**
     * One overload per amount model, so the ProductBase, BLGProductLight and GenericProductPush
     * builders all produce identically formatted product_pricetaxincluded values.
     */
    private fun formatPrice(amount: Amount): String =
        priceFormat.format(amount.value)

    private fun formatPrice(amount: BLGAmount): String =
        priceFormat.format(amount.value)

    /**
     * Ordered shopping-tool steps. updateShoppingToolRoute extends it, updateProductsIds snapshots
     * its last step, getToolsInfos serializes it and clearShoppingTool resets it to null.
     */
    private var shoppingToolRoute: ShoppingToolRoute? = null
    /**
     * One ShoppingTool entry per product id, holding the tool value that was the last route step
     * when updateProductsIds ran for that id. Both Piano add-to-cart methods read it for
     * product_tools, and getProductToolsInfos serializes it. Null until the first
     * updateProductsIds call.
     */
    private var productsInCartIds: List<ShoppingTool>? = null
    /**
     * Notification attribution pair written by updateNotificationInfo and cleared by
     * clearNotificationInfo. sendNotificationEvent uses the stored values only when both are
     * non-null; otherwise it falls back to the URI it receives.
     */
    private var atCampaign: String? = null
    private var atMedium: String? = null
    /**
     * Universal link and referrer set by updateUniversalLink. They are consumed once: the next
     * trackScreenView turns them into previous_url and src_ properties and then sets both fields
     * back to null.
     */
    private var universalLink: String? = null
    private var universalLinkReferrer: String? = null

    private val performancePaymentApi: PerformancePaymentApi by inject()
    private val prividexApi: PrividexApi by inject()
    private val environmentManager: EnvironmentManager by inject()
    private val cartRepo: CartRepo by inject()
    private val getUserPositionUseCase: GetUserPositionUseCase by inject()
    /**
     * Recently built Piano events, newest first, capped at 100 entries. Filled in trackPianoEvents
     * only when isNotProd() returns true, and reassigned to a trimmed copy when the cap is
     * exceeded.
     */
    private var pianoEventsLog: MutableList<Event> = mutableListOf()
    internal val sponsoredTrackingApi: SponsoredContentTrackingApi by inject()
    private val algoliaApi: AlgoliaApi by inject()

    /**
     * Starts at Page.UNKNOWN. As a StateFlow, assigning a value equal to the current one emits
     * nothing to collectors.
     */
    val currentPage: MutableStateFlow<Page> = MutableStateFlow(Page.UNKNOWN)

    //
    // Prividex tracking
    //

    private suspend fun sendPrividexTracking(content: PrividexContent) {
        // Serialized once so the signature is computed over a single string; the content object,
        // not this string, is what postTracking receives.
        val data = Gson().toJson(content)
        // The HMAC covers this exact Gson JSON text. Any change to how PrividexContent serializes
        // (field names, order, nulls) changes the signature.
        val signature = encodeHMAC(data, environmentManager.envConfig.hmac.secret)
        // test is 1 only when ENVIRONMENT does not contain "prod", and null otherwise.
        // trackPrividexEvent picks PrividexEnv with the same substring test, so the flag and the
        // env label agree.
        val test = if (!ENVIRONMENT.contains("prod")) 1 else null
        // Suspends inside the coroutine started by the caller's launchApiRequest; an exception
        // from encodeHMAC or from the request is raised inside that coroutine.
        prividexApi.postTracking(signature, test, content)
    }

    @Throws(java.lang.RuntimeException::class)
    private fun encodeHMAC(message: String, key: String): String {
        try {
            val sha256_HMAC = Mac.getInstance("HmacSHA256")
            // Key and message are turned into bytes with Kotlin's default UTF-8, so whoever
            // verifies the signature must hash the same UTF-8 bytes with the same key.
            val secret_key = SecretKeySpec(key.toByteArray(), "HmacSHA256")
            sha256_HMAC.init(secret_key)
            val hash = sha256_HMAC.doFinal(message.toByteArray())
            val sb = StringBuilder()
            // Each of the 32 digest bytes becomes two uppercase hex digits, giving 64 characters.
            // %X treats a Byte as unsigned, so the byte -1 prints as "FF" and 10 prints as "0A".
            hash.forEach { sb.append(String.format("%02X", it)) }
            return sb.toString()
        } catch (e: Exception) {
            // Any failure, such as an unavailable algorithm or an unusable key, leaves as a
            // RuntimeException whose text carries only the original message.
            throw RuntimeException("Failed to calculate HMAC: ${e.message}")
        }
    }

    /**
     * Builds one PrividexEvent from whichever optional parts the caller supplies, attaches user
     * identifiers and the advertising id, and sends it signed. Callers here pass either a screen
     * (with keywords for searches), a single product or a product list.
     */
    private suspend fun trackPrividexEvent(
        eventType: PrividexEventType,
        screen: PrividexScreen? = null,
        product: PrividexProduct? = null,
        products: List<PrividexProduct>? = null,
        searchKeywords: String? = null,
    ) {
        // All Prividex traffic depends on this consent. Without it, no user id, email or advertising
        // id is even read.
        if (privacyManager.isPrividexAccepted()) {
            // Environment label chosen by the same substring test as the test flag in
            // sendPrividexTracking.
            val env = if (ENVIRONMENT.contains("prod")) PrividexEnv.PROD else PrividexEnv.QUA
            val event = PrividexEvent(
                env = env.env,
                name = eventType.type,
                screen = screen,
                product = product,
                products = products,
                searchKeywords = searchKeywords,
            )
            // User identifiers are read only after consent passes. The contact email is SHA-256
            // hashed first and is null when no profile is loaded, so visitors without a profile
            // still produce events carrying whatever external id userRepo returns.
            val prividexExternalId = userRepo.getEncryptedExternalId()
            val prividexContactEmail = userRepo.profile?.contactEmail()?.hashSHA256()
            val prividexUser = PrividexUser(
                prividexExternalId,
                prividexContactEmail
            )
            // Read just before assembly; generateContent combines it with the event and user into
            // the payload that sendPrividexTracking signs.
            val advertisingId = userRepo.getAdvertisingId()
            val prividexContent = PrividexContent.generateContent(
                advertisingId = advertisingId,
                event = event,
                user = prividexUser,
            )
            sendPrividexTracking(prividexContent)
        }
    }

    /**
     * Fire-and-forget: the work runs on GlobalScope, so it is not cancelled when the calling
     * screen goes away. The page name and its three categories become the PrividexScreen.
     */
    fun trackPrividexScreenView(page: Page) {
        GlobalScope.launchApiRequest("sendPrividexScreenTracking") {
            trackPrividexEvent(
                eventType = PrividexEventType.SCREEN_VIEW,
                screen = PrividexScreen(page.name, page.cat1, page.cat2, page.cat3)
            )
        }
    }

    /**
     * Chooses the Piano privacy mode. isFirstLaunch true gives EXEMPT. Otherwise: from opt-out
     * with anonymous statistics refused gives OPTOUT; not from opt-out with Piano enabled gives
     * OPTIN and records anonymous statistics as accepted; from opt-out with statistics accepted
     * and Piano enabled gives OPTIN without that update; every remaining case gives EXEMPT plus
     * the event and property whitelist below. The first-launch EXEMPT does not add that whitelist.
     */
    fun updatePrivacyConfig(
        isFirstLaunch: Boolean?,
        isFromPrivacyOptOut: Boolean = false
    ) {
        // Every mode change below goes to the storage of the PianoAnalytics singleton, so it
        // affects all later events sent through trackPianoEvents.
        val storage = PianoAnalytics.getInstance().privacyModesStorage

        // Event names added to the allowed names in the final EXEMPT branch; an event name absent
        // here is not added by this method.
        val eventsList = arrayOf(
            "product.page_display",
            "product.display",
            "click.navigation",
            "page.display",
            "product.add_to_cart",
            "cart.display",
            "cart.delivery",
            "cart.payment",
            "cart.creation",
            "transaction.confirmation",
            "product.purchased",
            "internal_search_result.display",
            "product.remove_from_cart",
            "sign_in",
            "sign_up",
            "self_promotion.click",
            "product.repurchased",
            "click_push.product",
            "consent.display"
        )

        // Property keys attached to every whitelisted event through gdprFilter; a key must appear
        // here to be added to the allowed keys in EXEMPT mode.
        val propertiesList = arrayOf(
            "ise_keyword",
            "ise_numb",
            "ise_page",
            "ise_type",
            "page",
            "page_chapter1",
            "page_chapter2",
            "page_chapter3",
            "click",
            "click_chapter1",
            "click_chapter2",
            "click_chapter3",
            "type_de_page",
            "sign_type",
            "product_id",
            "product_brand",
            "product_discount",
            "product_pricetaxincluded",
            "product_pricetaxfree",
            "product_stock",
            "product_category1",
            "product_category2",
            "product_category3",
            "product_functional",
            "product_quantite",
            "product_grade",
            "product_variant",
            "product_seller",
            "product_type",
            "product_tools",
            "product",
            "cart_id",
            "user_login_state",
            "transaction_id",
            "payment_mode",
            "user_loyalty",
            "env_os",
            "user_geo_state",
            "favorite_store",
            "error_status",
            "onsitead_name",
            "onsitead_id",
            "onsitead_type",
            "push_type",
            "widget_id",
            "recommandation_id",
            "previous_url",
            "src_medium",
            "src_campaign",
            "src_platform",
            "src_campaign_group",
            "user_category",
            "form_name",
            "form_type"
        )

        // A single mutable set, shared: gdprFilter maps every event name to this same instance, so
        // changing the set for one event changes it for all of them.
        val properties = propertiesList.map { PropertyName(it) }.toMutableSet()

        val gdprFilter = mutableMapOf<String, MutableSet<PropertyName>>().apply {
            for (eventName in eventsList) {
                put(eventName, properties)
            }
        }

        // Only true counts as first launch; false and null both fall through to the consent-based
        // branches.
        if (isFirstLaunch == true) {
            storage.setCurrentMode(PrivacyMode.EXEMPT)
        } else {
            if (isFromPrivacyOptOut && !privacyManager.isAnonymousStatisticsAccepted()) {
                storage.setCurrentMode(PrivacyMode.OPTOUT)
            } else if (!isFromPrivacyOptOut && privacyManager.isPianoAnalyticsEnabled()) {
                storage.setCurrentMode(PrivacyMode.OPTIN)
                privacyManager.updateisAnonymousStatistics(true)
            } else if (privacyManager.isPianoAnalyticsEnabled()) {
                storage.setCurrentMode(PrivacyMode.OPTIN)
            } else {
                storage.setCurrentMode(PrivacyMode.EXEMPT)
                // The whitelist is added after setCurrentMode(EXEMPT), so currentMode is the
                // EXEMPT mode just selected rather than the previous mode.
                storage.currentMode.allowedEventNames.addAll(eventsList)
                storage.currentMode.allowedPropertyKeys.putAll(gdprFilter)
            }
        }
    }

    /**
     * Sends a Prividex SEARCH event whose screen is the gesture of the InternalSearch and whose
     * keywords are the raw query.
     */
    fun trackPrividexSearchResults(search: InternalSearch, query: String) {
        GlobalScope.launchApiRequest("sendPrividexSearchTracking") {
            trackPrividexSearch(search.gesture, query)
        }
    }

    /**
     * Same flow as the plural variant: launches on GlobalScope and delegates to
     * trackPrividexSearch with the gesture and query.
     */
    fun trackPrividexSearchResult(search: InternalSearch, query: String) {
        GlobalScope.launchApiRequest("sendPrividexSearchTracking") {
            trackPrividexSearch(search.gesture, query)
        }
    }


    /**
     * Only the search type is passed to PrividexScreen, in the position that page.name takes for
     * screen views.
     */
    private suspend fun trackPrividexSearch(searchType: String, query: String) {
        trackPrividexEvent(
            eventType = PrividexEventType.SEARCH,
            screen = PrividexScreen(searchType),
            searchKeywords = query
        )
    }


    /**
     * Products take precedence: blgProducts are mapped only when products is null, not when it is
     * empty. For example products = emptyList() with three BLG items sends an empty list, while
     * products = null sends the three BLG items, each mapped with the breadCrumb categories. Both
     * null sends PRODUCT_LIST with no products.
     */
    fun trackPrividexProducts(
        products: List<ProductBase>? = null,
        blgProducts: List<BLGProductLight>? = null,
        breadCrumb: List<BLGCatalogCategory>? = null
    ) {
        GlobalScope.launchApiRequest("sendPrividexProductsTracking") {
            trackPrividexEvent(
                eventType = PrividexEventType.PRODUCT_LIST,
                products = products?.map { with(PrividexProduct) { it.mappingPrividexProduct() } } ?:
                        blgProducts?.map { with(PrividexProduct) { it.mappingPrividexProduct(breadCrumb) } }
            )
        }
    }

    /**
     * PRODUCT_VIEW for one product, mapped without offer or quantity, unlike the basket mapping in
     * sendPrividexAddToCartEvent.
     */
    fun trackPrividexProduct(product: ProductBase) {
        GlobalScope.launchApiRequest("sendPrividexProductTracking") {
            trackPrividexEvent(
                eventType = PrividexEventType.PRODUCT_VIEW,
                product = with(PrividexProduct) { product.mappingPrividexProduct() }
            )
        }
    }

    fun trackAddToCart(product: ProductBase, offer: MerchantOffer = product.leadOffer, quantity: Int = 1) {
        // The Attraqt call runs synchronously and before any consent check. The Prividex event is
        // sent asynchronously and still depends on Prividex consent.
        attraqtManager.sendTrackAddToCartProduct(product.pimId, quantity)
        GlobalScope.launchApiRequest("sendPrividexAddToCartTracking") {
            sendPrividexAddToCartEvent(product, offer, quantity)
        }
    }

    /**
     * Maps the product together with the chosen offer and quantity, so BASKET_ADD carries the
     * exact offer added, which may differ from the lead offer.
     */
    private suspend fun sendPrividexAddToCartEvent(product: ProductBase, offer: MerchantOffer = product.leadOffer, quantity: Int = 1) {
        trackPrividexEvent(
            eventType = PrividexEventType.BASKET_ADD,
            product = with(PrividexProduct) {
                product.mappingPrividexProduct(
                    offer,
                    quantity
                )
            }
        )
    }
    //
    // Tracking URL
    //

    fun addTrackingUrlParams(uri: Uri): Uri =
        takeIf { uri.isElsaviaUrl() }
            ?.let {
                // Only URIs accepted by isElsaviaUrl get the tracking parameters. Every other
                // URI is returned unchanged.
                val builder = uri.buildUpon()
                // Calls the private Uri.Builder overload, chosen by argument type, so this is not
                // recursion; the builder keeps every part of the original URI and only gains query
                // parameters.
                return@let addTrackingUrlParams(builder).build()
            }
            ?: uri

    /**
     * Appends three query parameters. appendQueryParameter always appends, so a URI that already
     * has pa_id ends up with two pa_id entries. vlz_id is sent with an empty value when no local
     * advertising id exists, and the builder percent-encodes all values.
     */
    private fun addTrackingUrlParams(builder: Uri.Builder): Uri.Builder =
        builder.apply {
            val appVersion = context.getPackageInfo().versionName
            appendQueryParameter("pa_id", PianoAnalytics.getInstance().visitorId)
            appendQueryParameter("vlz_id", userRepo.localAdvertisingId ?: "")
            appendQueryParameter("app_version", appVersion)
        }

    //
    // Performance API event tracking
    //

    fun trackEventAPIPerformance(
        eventType: PerformancePaymentEventType,
        accessToken: String? = userRepo.token?.accessToken
    ) {
        // The token default is evaluated on each call, so it reflects the login state at that
        // moment. The event type is wrapped in an input without an external id, which the other
        // overload fills in.
        trackEventAPIPerformance(PerformancePaymentEventInput(eventType = eventType), accessToken)
    }

    fun trackEventAPIPerformance(
        input: PerformancePaymentEventInput,
        accessToken: String? = userRepo.token?.accessToken
    ) {
        // An id already in the input wins; otherwise the profile contact id is used.
        val contactId = input.externalId ?: userRepo.profile?.contactId
        // Writes the resolved id back into the caller's input object, so the caller sees it
        // changed even when nothing is sent.
        input.externalId = contactId
        // Without an id the event is dropped with no request and no log.
        if (!contactId.isNullOrEmpty()) {
            // sessionId is set only on the sending path, from the shared Attraqt visitor UUID that
            // Algolia and sponsored order tracking also use.
            input.sessionId = AttraqtManager.attraqtUUID
            GlobalScope.launchApiRequest("trackEventAPIPerformance") {
                // The token was captured when this method was called, not when the request runs.
                performancePaymentApi.postEvent("Bearer $accessToken", input)
            }
        }
    }

    //
    // Piano Analytics event tracking
    //

    private fun trackPianoEvent(eventBuilder: Event.Builder, logEvent: Boolean = false) {
        // Single-event entry point; shares the enrichment, logging and send path with batches.
        trackPianoEvents(listOf(eventBuilder), logEvent)
    }

    /**
     * Adds shared user context to every builder, builds them, optionally logs them and hands them
     * to Piano in one sendEvents call. Builders are mutated in place, so a builder passed here
     * already carries these extra properties afterwards.
     */
    private fun trackPianoEvents(eventBuilders: List<Event.Builder>, logEvent: Boolean = false) {
        // Loyalty label: club, club_plus or infinity for those programs when logged in; any other
        // program, missing loyalty data or a logged-out user gives no_program.
        val userLoyalty = if (userRepo.isUserLogged) {
            when (userRepo.loyalty?.program) {
                ProgramLoyalty.CLUB -> "club"
                ProgramLoyalty.CLUB_PLUS -> "club_plus"
                ProgramLoyalty.INFINITY -> "infinity"
                else -> "no_program"
            }
        } else {
            "no_program"
        }
        // Every builder gets the same six properties. favorite_seller and favorite_store are
        // "true" only for a logged-in user with a non-empty id or code; user_geo_state only says
        // whether a last location exists, not where.
        for (eventBuilder in eventBuilders) {
            eventBuilder.properties(
                Property(PropertyName("env_os"), "android"),
                Property(PropertyName("user_loyalty"), userLoyalty),
                Property(PropertyName("user_login_state"), userRepo.isUserLogged.toString()),
                Property(PropertyName("user_geo_state"), (getUserPositionUseCase.lastUserLocation != null).toString()),
                Property(PropertyName("favorite_seller"), (userRepo.isUserLogged && !userRepo.getFavoriteSellerId().isNullOrEmpty()).toString()),
                Property(PropertyName("favorite_store"), (userRepo.isUserLogged && !userRepo.favoriteShopCode.isNullOrEmpty()).toString()),
            )
            // user_id (snake-cased contact id) and user_category are added only when a profile is
            // loaded and the user is logged in; user_category repeats the loyalty label.
            userRepo.profile?.let { user ->
                if (userRepo.isUserLogged) {
                    eventBuilder.properties(
                        Property(PropertyName("user_id"), user.contactId.snake()),
                        Property(PropertyName("user_category"), userLoyalty)
                    )
                }
            }
        }

        // Building happens only after every property is added; anything added to a builder after
        // this point would not reach Piano.
        val builtEvents = eventBuilders.map { it.build() }

        if (isNotProd()) {
            // Keep only the 100 last Piano events
            pianoEventsLog.addAll(0, builtEvents)
            // Trace: with 95 logged events and a batch of 10, inserting at index 0 gives 105
            // entries, and dropLast(5) removes the five oldest at the end.
            if (pianoEventsLog.size > 100) {
                pianoEventsLog = pianoEventsLog.dropLast(pianoEventsLog.size - 100).toMutableList()
            }
        }
        // Logging runs before sending, so the log shows the events even if sendEvents then throws.
        if (logEvent) {
            logTracking(builtEvents)
        }

        // A Piano failure is logged as a warning and swallowed, so sending never throws into the
        // calling code.
        try {
            PianoAnalytics.getInstance().sendEvents(*builtEvents.toTypedArray())
        } catch (e: Exception) {
            Timber.w(e, "Error while sending Piano event")
        }
    }

    // Method to track just the page (app).
    fun trackScreenView(
        page: Page,
        pageChapter1: String? = page.cat1,
        pageChapter2: String? = page.cat2,
        pageChapter3: String? = page.cat3,
        additionalInfos: List<Pair<String, String>>? = null,
        additionalArray: Pair<String, List<String>>? = null,
        customEvent: String = "page.display",
        logEvent: Boolean = false,
        errorStatus: Boolean = false
    ) {
        // Crashlytics breadcrumb with the page name, recorded for every screen view before the
        // Piano event is built.
        FirebaseCrashlytics.getInstance().log("Screen view: ${page.name}")
        // Chapters default to the page's own categories but callers may override them; nulls are
        // sent as empty strings. error_status is sent as a Boolean, unlike the string flags added
        // in trackPianoEvents.
        Event.Builder(customEvent)
            .properties(
                Property(PropertyName("page"), page.name),
                Property(PropertyName("page_chapter1"), pageChapter1 ?: ""),
                Property(PropertyName("page_chapter2"), pageChapter2 ?: ""),
                Property(PropertyName("page_chapter3"), pageChapter3 ?: ""),
                Property(PropertyName("type_de_page"), page.type),
                Property(PropertyName("error_status"), errorStatus),
            )
            .apply {
                // Each pair becomes one string property named after its first component.
                if (additionalInfos != null) {
                    properties(
                        *additionalInfos.map { (key, value) -> Property(PropertyName(key), value) }.toTypedArray()
                    )
                }
                // One property whose value is the whole list converted to an array, for a
                // multi-valued property.
                if (additionalArray != null) {
                    properties(
                        Property(
                            PropertyName(additionalArray.first),
                            additionalArray.second.toTypedArray()
                        )
                    )
                }
                // Only the first screen view after updateUniversalLink carries previous_url and
                // src_ properties; they are added here, before the fields are reset.
                if (universalLink != null) {
                    addUniversalLinkProperties(this)
                    // Clean up universal link params to not send it on next page display
                    universalLink = null
                    universalLinkReferrer = null
                }
            }
            .run {
                trackPianoEvent(this, logEvent)
            }
    }

    fun trackConsentView(isFirstLaunch: Boolean, logEvent: Boolean = false) {
        // First launch maps to Page.PreHome and every later consent display to Page.Cookies; the
        // event carries that page's name, chapters and type.
        val page = if (isFirstLaunch) Page.PreHome else Page.Cookies
        trackPianoEvent(
            Event.Builder("consent.display")
                .properties(
                    Property(PropertyName("page"), page.name),
                    Property(PropertyName("page_chapter1"), page.cat1 ?: ""),
                    Property(PropertyName("page_chapter2"), page.cat2 ?: ""),
                    Property(PropertyName("page_chapter3"), page.cat3 ?: ""),
                    Property(PropertyName("type_de_page"), page.type),
                ),
            logEvent
        )
    }

    /**
     * Builds click.navigation with free-text values snake-cased. click_chapter1 is the snake-cased
     * category when given; otherwise source.type, not converted, when putSourceWhenCategoryNull is
     * true, else an empty string. A missing click, action or label is sent as an empty string.
     */
    fun trackClickNavigation(
        source: Page,
        clickName: String?,
        label: String? = null,
        action: String? = null,
        category: String? = null,
        putSourceWhenCategoryNull: Boolean = true,
        logEvent: Boolean = false
    ) {
        Event.Builder("click.navigation")
            .properties(
                Property(PropertyName("click"), clickName?.snake() ?: ""),
                Property(PropertyName("click_chapter1"), category?.snake() ?: if (putSourceWhenCategoryNull) source.type else ""),
                Property(PropertyName("click_chapter2"), action?.snake() ?: ""),
                Property(PropertyName("click_chapter3"), label?.snake() ?: ""),
                Property(PropertyName("page"), source.name.snake()),
                Property(PropertyName("page_chapter1"), source.cat1?.snake() ?: ""),
                Property(PropertyName("page_chapter2"), source.cat2?.snake() ?: ""),
                Property(PropertyName("page_chapter3"), source.cat3?.snake() ?: ""),
                Property(PropertyName("type_de_page"), source.type.snake())
            )
            .let {
                trackPianoEvent(it, logEvent)
            }
    }

    /**
     * ise_numb is the result count; ise_page is 1 when there is at least one result and 0
     * otherwise, so 37 results give 1 and 0 results give 0. ise_type is empty when no result type
     * is given.
     */
    fun trackSearchResult(
        query: String,
        results: Int,
        page: Page,
        resultType: String? = null,
        logEvent: Boolean = false
    ) {
        Event.Builder("internal_search_result.display")
            .properties(
                Property(PropertyName("page"), page.name),
                Property(PropertyName("page_chapter1"), page.cat1 ?: ""),
                Property(PropertyName("page_chapter2"), page.cat2 ?: ""),
                Property(PropertyName("page_chapter3"), page.cat3 ?: ""),
                Property(PropertyName("type_de_page"), page.type),
                Property(PropertyName("ise_numb"), results),
                Property(PropertyName("ise_page"), if (results > 0) 1 else 0),
                Property(PropertyName("ise_keyword"), query),
                Property(PropertyName("ise_type"), resultType ?: ""),
            )
            .let {
                trackPianoEvent(it, logEvent)
            }
    }

    /**
     * Chooses sign_in or sign_up from isSignIn. Sign-up events carry only page, page_chapter1 and
     * type_de_page; the login details below are added only for sign-in.
     */
    fun trackPianoSignInOutUp(
        page: Page,
        isSignIn: Boolean,
        isBiometricAuth: Boolean,
        loginType: LoginType,
        socialProvider: String? = null,
    ) {
        Event.Builder(
            if (isSignIn) "sign_in"
            else "sign_up"
        ).properties(
            Property(PropertyName("page"), page.name),
            Property(PropertyName("page_chapter1"), page.cat1 ?: ""),
            Property(PropertyName("type_de_page"), page.type),
        )
            .apply {
                if (isSignIn) {
                    when (loginType) {
                        // If slo, send the social provider if exist
                        LoginType.SLO -> properties.add(
                            Property(
                                PropertyName("sign_type"),
                                socialProvider?.snake() ?: ""
                            )
                        )

                        else -> {}
                    }
                    // type_de_login is phone only for LoginType.PHONE; every other login type, SLO
                    // included, is reported as mail.
                    properties.add(
                        Property(
                            PropertyName("type_de_login"),
                            if (loginType == LoginType.PHONE) {
                                "phone"
                            } else {
                                "mail"
                            }
                        )
                    )
                    // The biometric flag is sent as a string, like the other boolean-like user
                    // properties.
                    properties.add(Property(PropertyName("biometric_sign_in"), isBiometricAuth.toString()))
                }
            }
            .run {
                // Sent without logEvent, so sign events are never written to the tracking log.
                trackPianoEvent(this)
            }
    }

    /**
     * One product.display event per item, ProductBase items first and BLG items after, sent in a
     * single batch. The try covers the whole loop, so an exception while building any item drops
     * the entire batch and records it in Crashlytics.
     */
    fun trackProducts(
        page: Page,
        products: List<ProductBase>? = null,
        blgProducts: List<BLGProductLight>? = null,
        logEvent: Boolean = false
    ) {
        try {
            val eventBuilders = mutableListOf<Event.Builder>()
            products?.forEach { product ->
                eventBuilders.add(
                    product.pianoEventBuilder(
                        page = page,
                        eventName = "product.display"
                    )
                )
            }
            blgProducts?.forEach { product ->
                eventBuilders.add(
                    product.pianoEventBuilder(
                        page = page,
                        eventName = "product.display"
                    )
                )
            }
            trackPianoEvents(eventBuilders, logEvent)
        } catch (e: Exception) {
            Timber.w(e, "Error while tracking products")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }


    fun trackEarlyBirdZone(
        page: Page,
        zone: EMarketingSlot,
        logEvent: Boolean = false
    ) {
        // Only recommendations of type RecommendedProductsSummary are kept; other push types in
        // the slot are filtered out before tracking.
        trackEarlyBirdZone(
            page = page,
            products = zone.anyPushRecommendations
                .filterIsInstance<RecommendedProductsSummary>(),
            widgetId = zone.widgetId,
            sourceId = zone.sourceId,
            logEvent = logEvent
        )
    }

    /**
     * Items from products come before items from blgProducts, and a null list is skipped by
     * listOfNotNull. Each event gets widget and recommendation ids (empty strings when null),
     * push_type eb, and page chapters reset to the page's categories.
     */
    fun trackEarlyBirdZone(
        page: Page,
        products: List<ProductBase>? = null,
        blgProducts: List<BLGProductLight>? = null,
        widgetId: String?,
        sourceId: String?,
        logEvent: Boolean = false
    ) {
        try {
            val eventBuilders = listOfNotNull(products, blgProducts)
                .flatten()
                .map { product ->
                    when (product) {
                        is GenericProductPush ->
                            product.pianoEventBuilder(
                                page = page,
                                eventName = "product.display"
                            )

                        is ProductBase ->
                            product.pianoEventBuilder(
                                page = page,
                                eventName = "product.display"
                            )

                        is BLGProductLight ->
                            product.pianoEventBuilder(
                                page = page,
                                eventName = "product.display"
                            )

                        else -> {
                            // Any item of none of the three handled types throws here, and the
                            // catch below drops the whole zone. GenericProductPush is tested
                            // before ProductBase, so an item that is both uses the generic
                            // builder.
                            throw IllegalArgumentException("Unknown product type: $product")
                        }
                    }.apply {
                        this.properties.add(Property(PropertyName("widget_id"), widgetId.orEmpty()))
                        this.properties.add(Property(PropertyName("recommandation_id"), sourceId.orEmpty()))
                        this.properties.add(Property(PropertyName("push_type"), "eb"))
                        // The builders already set page chapters, the generic one to empty
                        // strings; removing by name before adding leaves exactly one chapter
                        // property per level, holding the page's value.
                        this.properties.removeIf { it.name == PropertyName("page_chapter1") }
                        this.properties.add(Property(PropertyName("page_chapter1"), page.cat1 ?: ""))
                        this.properties.removeIf { it.name == PropertyName("page_chapter2") }
                        this.properties.add(Property(PropertyName("page_chapter2"), page.cat2 ?: ""))
                        this.properties.removeIf { it.name == PropertyName("page_chapter3") }
                        this.properties.add(Property(PropertyName("page_chapter3"), page.cat3 ?: ""))
                    }
                }

            trackPianoEvents(eventBuilders, logEvent)

        } catch (e: Exception) {
            Timber.w(e, "Error while tracking early bird zone")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun trackProduct(
        page: Page,
        product: ProductBase,
        productAlerting: Boolean,
        logEvent: Boolean = false
    ) {
        // productAlerting goes to the builder, which sends it as product_alerting and its negation
        // as product_availability; a failure is logged and recorded, not thrown.
        try {
            trackPianoEvent(
                product.pianoEventBuilder(
                    page = page,
                    eventName = "product.page_display",
                    productAlerting = productAlerting
                ),
                logEvent
            )
        } catch (e: Exception) {
            Timber.w(e, "Error while tracking product")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Unlike the early-bird path, widget_id and recommandation_id are added only when non-null
     * rather than as empty strings, and page chapters keep the builder's values. Sent as one batch
     * without logging; any failure drops the whole batch.
     */
    fun trackPushProducts(
        page: Page,
        products: List<ProductBase>? = null,
        blgProducts: List<BLGProductLight>? = null,
        pushType: ProductPushType,
        widgetId: String? = null,
        recommendationId: String? = null
    ) {
        try {
            val eventBuilders = mutableListOf<Event.Builder>()
            products?.forEach { product ->
                eventBuilders
                    .add(
                        product
                            .pianoEventBuilder(
                                page = page,
                                eventName = "product.display"
                            )
                            .apply {
                                properties.add(Property(PropertyName("push_type"), pushType.value))
                                widgetId
                                    ?.let {
                                        properties
                                            .add(
                                                Property(
                                                    PropertyName("widget_id"),
                                                    it,
                                                )
                                            )
                                    }
                                recommendationId
                                    ?.let {
                                        properties
                                            .add(
                                                Property(
                                                    PropertyName("recommandation_id"),
                                                    it,
                                                )
                                            )
                                    }
                            }
                    )
            }
            blgProducts?.forEach { product ->
                eventBuilders
                    .add(
                        product
                            .pianoEventBuilder(
                                page = page,
                                eventName = "product.display"
                            )
                            .apply {
                                properties.add(Property(PropertyName("push_type"), pushType.value))
                                widgetId
                                    ?.let {
                                        properties
                                            .add(
                                                Property(
                                                    PropertyName("widget_id"),
                                                    it,
                                                )
                                            )
                                    }
                                recommendationId
                                    ?.let {
                                        properties
                                            .add(
                                                Property(
                                                    PropertyName("recommandation_id"),
                                                    it,
                                                )
                                            )
                                    }
                                properties.add(Property(PropertyName("product_alerting"), false))
                                properties.add(Property(PropertyName("product_availability"), true))
                            }
                    )
            }

            trackPianoEvents(eventBuilders)
        } catch (e: Exception) {
            Timber.w(e, "Error while tracking push products")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun trackPushProduct(
        page: Page,
        product: ProductBase? = null,
        blgProduct: BLGProductLight? = null,
        pushType: ProductPushType,
        widgetId: String? = null,
        recommendationId: String? = null
    ) {
        try {
            // The ProductBase builder is used when product is given, the BLG builder only when
            // product is null. With both null, eventBuilder is null and nothing is sent.
            val eventBuilder = (product?.pianoEventBuilder(
                page = page,
                eventName = "click_push.product"
            ) ?: (blgProduct?.pianoEventBuilder(
                page = page,
                eventName = "click_push.product"
            )))
                ?.apply {
                    properties.add(Property(PropertyName("push_type"), pushType.value))
                    widgetId
                        ?.let {
                            properties
                                .add(
                                    Property(
                                        PropertyName("widget_id"),
                                        it,
                                    )
                                )
                        }
                    recommendationId
                        ?.let {
                            properties
                                .add(
                                    Property(
                                        PropertyName("recommandation_id"),
                                        it,
                                    )
                                )
                        }
                    // Each chapter is removed by name and re-added from the page, with empty
                    // strings for null categories, keeping one property per level.
                    properties.removeIf { it.name == PropertyName("page_chapter1") }
                    properties.add(Property(PropertyName("page_chapter1"), page.cat1 ?: ""))
                    properties.removeIf { it.name == PropertyName("page_chapter2") }
                    properties.add(Property(PropertyName("page_chapter2"), page.cat2 ?: ""))
                    properties.removeIf { it.name == PropertyName("page_chapter3") }
                    properties.add(Property(PropertyName("page_chapter3"), page.cat3 ?: ""))
                }

            eventBuilder?.let {
                trackPianoEvent(it)
            }
        } catch (e: Exception) {
            Timber.w(e, "Error while tracking push product")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun trackPianoAddToCart(
        page: Page,
        product: ProductBase,
        cartId: String? = cartRepo.getCartId(),
        offer: MerchantOffer = product.leadOffer,
        logEvent: Boolean = false
    ) {
        try {
            // cartId defaults to the cart id read from cartRepo at call time, and the builder
            // moves cart_id to the front when it is non-null.
            val eventBuilder = product.pianoEventBuilder(
                cartId = cartId,
                page = page,
                eventName = "product.add_to_cart",
                offer = offer
            ).apply {
                // product_quantity is always the string "1", whatever quantity was actually added.
                properties.add(Property(PropertyName("product_quantity"), "1"))
                // product_tools appears only if updateProductsIds ran earlier for this pimId;
                // otherwise the property is absent.
                productsInCartIds?.firstOrNull { it.productId == product.pimId }
                    ?.let {
                        properties.add(
                            Property(
                                PropertyName("product_tools"),
                                it.shoppingTool
                            )
                        )
                    }
            }
            trackPianoEvent(eventBuilder, logEvent)
        } catch (e: Exception) {
            Timber.w(e, "Error while tracking add-to-cart")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Same as trackPianoAddToCart, except that page chapters are re-set only from non-null
     * categories and the event is never logged.
     */
    fun trackPianoAddToCartBuyAgain(
        page: Page,
        product: ProductBase,
        cartId: String? = cartRepo.getCartId(),
        offer: MerchantOffer = product.leadOffer
    ) {
        try {
            val eventBuilder = product.pianoEventBuilder(
                cartId = cartId,
                page = page,
                eventName = "product.add_to_cart",
                offer = offer
            ).apply {
                properties.add(Property(PropertyName("product_quantity"), "1"))
                productsInCartIds?.firstOrNull { it.productId == product.pimId }
                    ?.let {
                        properties.add(
                            Property(
                                PropertyName("product_tools"),
                                it.shoppingTool,
                            )
                        )
                    }
                // A null category removes the chapter entirely: with page.cat2 null the event has
                // no page_chapter2, where trackPianoAddToCart would send an empty string.
                properties.removeIf { it.name == PropertyName("page_chapter1") }
                page.cat1?.let { properties.add(Property(PropertyName("page_chapter1"), it)) }
                properties.removeIf { it.name == PropertyName("page_chapter2") }
                page.cat2?.let { properties.add(Property(PropertyName("page_chapter2"), it)) }
                properties.removeIf { it.name == PropertyName("page_chapter3") }
                page.cat3?.let { properties.add(Property(PropertyName("page_chapter3"), it)) }
            }
            trackPianoEvent(eventBuilder)
        } catch (e: Exception) {
            Timber.w(e, "Error while tracking add-to-cart")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Built by hand instead of through pianoEventBuilder: id, name and prices come from the
     * arguments as already formatted strings, the product supplies only the three categories, and
     * product_type is fixed to services. trackPianoEvent still adds the shared user properties.
     */
    fun trackAddServiceToCart(
        page: Page,
        cartId: String? = cartRepo.getCartId(),
        product: ProductBase,
        productId: String,
        productName: String,
        productPriceWithVAT: String,
        productPriceWithoutVAT: String,
        productVariant: String?
    ) {
        try {
            val eventBuilder = Event.Builder("product.add_to_cart")
                .properties(
                    Property(
                        PropertyName("product_id"),
                        productId,
                    ),
                    Property(
                        PropertyName("product"),
                        productName,
                    ),
                    Property(
                        PropertyName("product_pricetaxincluded"),
                        productPriceWithVAT,
                    ),
                    Property(
                        PropertyName("product_pricetaxfree"),
                        productPriceWithoutVAT,
                    ),
                    Property(
                        PropertyName("product_quantity"),
                        "1",
                    ),
                    Property(
                        PropertyName("product_category1"),
                        product.cat(1) ?: "",
                    ),
                    Property(
                        PropertyName("product_category2"),
                        product.cat(2) ?: "",
                    ),
                    Property(
                        PropertyName("product_category3"),
                        product.cat(3) ?: "",
                    ),
                    Property(
                        PropertyName("product_type"),
                        "services"
                    ),
                    Property(
                        PropertyName("page"),
                        page.name
                    ),
                    Property(
                        PropertyName("page_chapter1"), page.cat1
                            ?: ""
                    ),
                    Property(
                        PropertyName("page_chapter2"), page.cat2
                            ?: ""
                    ),
                    Property(
                        PropertyName("page_chapter3"), page.cat3
                            ?: ""
                    ),
                    Property(
                        PropertyName("type_de_page"),
                        page.type,
                    ),
                    Property(
                        PropertyName("cart_id"),
                        cartId ?: "",
                    ),
                )

            // product_variant is present only when a variant is given.
            productVariant?.let {
                eventBuilder
                    .properties
                    .add(
                        Property(PropertyName("product_variant"), it)
                    )
            }

            trackPianoEvent(eventBuilder)
        } catch (e: Exception) {
            Timber.w(e, "Error while tracking insurance add-to-cart")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Reuses the ProductBase builder with the lead offer; failures are logged and recorded.
     */
    fun trackAddProductToWishlist(page: Page, product: ProductBase) {
        try {
            trackPianoEvent(
                product.pianoEventBuilder(
                    page = page,
                    eventName = "product.add_to_wishlist",
                )
            )
        } catch (e: Exception) {
            Timber.w(e, "Error while tracking add-to-wishlist")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * click_chapter2 is vider_liste when deleteAllProducts is true and coeur otherwise.
     */
    fun trackRemoveFromWishlist(page: Page, deleteAllProducts: Boolean) {
        trackPianoEvent(
            Event.Builder("click.navigation")
                .properties(
                    Property(PropertyName("click"), "clic_wishlist"),
                    Property(PropertyName("click_chapter1"), "clic_supprimer"),
                    Property(PropertyName("click_chapter2"), if (deleteAllProducts) "vider_liste" else "coeur"),
                    Property(PropertyName("page"), page.name),
                    Property(PropertyName("type_de_page"), page.type),
                    Property(PropertyName("page_chapter1"), page.cat1 ?: "")
                )
        )
    }

    /**
     * click_chapter2 is modifier when the modify action was clicked and fermer otherwise.
     */
    fun trackWishlistToastClick(page: Page, isModifyClicked: Boolean) {
        trackPianoEvent(
            Event.Builder("click.navigation")
                .properties(
                    Property(PropertyName("click"), "clic_wishlist"),
                    Property(PropertyName("click_chapter1"), "clic_toaster"),
                    Property(PropertyName("click_chapter2"), if (isModifyClicked) "modifier" else "fermer"),
                    Property(PropertyName("page"), page.name),
                    Property(PropertyName("type_de_page"), page.type),
                    Property(PropertyName("page_chapter1"), page.cat1 ?: "")
                )
        )
    }

    /**
     * Prices come from the given offer (lead offer by default), but product_stock always reads
     * leadOffer: true when it is buyable in store or on the web. product_discount_ati is strikeout
     * minus current as a plain Double string, so 150.0 and 120.0 give "30.0", and it is empty
     * without a discount. product_variant is neuf when isRefurbished is exactly false or the offer
     * has no condition; isRefurbished null with a condition gives reconditionne.
     */
    private fun ProductBase.pianoEventBuilder(
        cartId: String? = null,
        page: Page,
        eventName: String,
        offer: MerchantOffer = leadOffer,
        productAlerting: Boolean = false,
    ): Event.Builder =
        Event.Builder(eventName).properties(
            Property(PropertyName("product_id"), pimId),
            Property(PropertyName("product"), commercialLabel.snake()),
            Property(PropertyName("product_brand"), brand.snake()),
            Property(PropertyName("product_discount"), offer.price.discount != null),
            Property(
                PropertyName("product_discount_ati"),
                offer.price.discount?.strikeout?.value?.minus(offer.price.current.value)
                    ?.toString()
                    ?: ""
            ),
            Property(PropertyName("product_pricetaxincluded"), formatPrice(offer.price.current)),
            Property(PropertyName("product_pricetaxfree"), offer.price.currentTaxFree?.let { formatPrice(it) } ?: ""),
            Property(PropertyName("product_stock"), leadOffer.buyability.store or leadOffer.buyability.web),
            Property(PropertyName("product_category1"), cat(1) ?: ""),
            Property(PropertyName("product_category2"), cat(2) ?: ""),
            Property(PropertyName("product_category3"), cat(3) ?: ""),
            Property(
                PropertyName("product_variant"),
                if (isRefurbished == false || offer.condition == null)
                    "neuf"
                else "reconditionne"
            ),
            Property(
                PropertyName("product_grade"),
                // if the offer is elsavia new product
                when {
                    (!offer.isMarketPlace && offer.condition == null) -> ""
                    else -> when (offer.condition?.state) {
                        // Grade trace: a non-marketplace offer without condition gives an empty
                        // grade; a marketplace offer without condition reaches this when with null
                        // and gets autre; a condition maps by state, and any unlisted state also
                        // gives autre.
                        ProductCondition.State.NEW -> "neuf"
                        ProductCondition.State.EXCELLENT -> "excellent_etat"
                        ProductCondition.State.VERY_GOOD -> "tres_bon_etat"
                        ProductCondition.State.GOOD -> "bon_etat"
                        ProductCondition.State.CORRECT -> "etat_correct"
                        else -> "autre"
                    }
                }
            ),
            Property(
                PropertyName("product_seller"),
                if (offer.merchantName.isBlank() && (isRefurbished == false || offer.condition == null))
                    "elsavia"
                else
                    offer.merchantName.snake()
            ),
            Property(
                PropertyName("product_type"),
                if (offer.isMarketPlace) "marketplace"
                else "elsavia"
            ),
            Property(PropertyName("product_nature"), productCategoryId ?: ""),
            Property(PropertyName("page"), page.name),
            Property(PropertyName("page_chapter1"), page.cat1 ?: ""),
            Property(PropertyName("page_chapter2"), page.cat2 ?: ""),
            Property(PropertyName("page_chapter3"), page.cat3 ?: ""),
            Property(PropertyName("type_de_page"), page.type),
            Property(PropertyName("product_alerting"), productAlerting),
            Property(PropertyName("product_availability"), !productAlerting)
        )
            .apply {
                // Put the cart id first in the properties
                cartId?.let {
                    // mutableSetOf gives an insertion-ordered set, so copying cart_id first and
                    // the existing properties after it, clearing the builder's set and refilling
                    // it puts cart_id ahead of the rest.
                    val set = mutableSetOf(
                        Property(name = PropertyName("cart_id"), value = it)
                    )
                    set.addAll(properties)
                    this.properties.clear()
                    this.properties.addAll(set)
                }

                // product_discount is kept only when true: without a discount the false flag is
                // removed, while product_discount_ati stays as an empty string.
                if (offer.price.discount == null) {
                    properties.removeIf { it.name == PropertyName("product_discount") }
                }
            }

    private fun BLGProductLight.pianoEventBuilder(
        cartId: String? = null,
        page: Page,
        eventName: String,
    ): Event.Builder {
        // The matching merchant offer is the one whose offerId equals the product's own, or null
        // when none matches. Variant is reconditionne only when a matched offer has a condition
        // whose state is not NEW. Grade is empty with no offer or for a non-marketplace offer
        // without condition, otherwise the state's toPianoValue. Seller and type are always
        // elsavia, product_pricetaxfree is always empty, and no product_stock property is set.
        val offer: BLGMerchantOffer? = this.merchantOffers.firstOrNull { it.offerId == this.offerId }
        return Event.Builder(eventName)
            .properties(
                Property(PropertyName("product_id"), this.elsaviaProductId.asPimId()),
                Property(PropertyName("product"), this.name.commercialLabel.snake()),
                Property(PropertyName("product_brand"), this.name.brand.snake()),
                Property(PropertyName("product_discount"), this.price.discount != null),
                Property(
                    PropertyName("product_discount_ati"),
                    this.price.discount?.strikeout?.value?.minus(this.price.current.value)
                        ?.toString()
                        ?: ""
                ),
                Property(PropertyName("product_pricetaxincluded"), formatPrice(this.price.current)),
                Property(PropertyName("product_pricetaxfree"), ""),
                Property(PropertyName("product_category1"), cat(1) ?: ""),
                Property(PropertyName("product_category2"), cat(2) ?: ""),
                Property(PropertyName("product_category3"), cat(3) ?: ""),
                Property(
                    PropertyName("product_variant"),
                    if (offer?.offerCondition?.state != BLGProductConditionState.NEW && offer?.offerCondition != null)
                        "reconditionne"
                    else
                        "neuf"
                ),
                Property(
                    PropertyName("product_grade"),
                    // if the offer is elsavia new product
                    when {
                        (offer != null && !offer.isMarketPlace && offer.offerCondition == null) -> ""
                        (offer == null) -> ""
                        else -> offer?.offerCondition?.state?.toPianoValue() ?: ""
                    }
                ),
                Property(
                    PropertyName("product_seller"),
                    "elsavia"
                ),
                Property(
                    PropertyName("product_type"),
                    "elsavia"
                ),
                Property(PropertyName("product_nature"), this.productCategoryId ?: ""),
                Property(PropertyName("page"), page.name),
                Property(PropertyName("page_chapter1"), page.cat1 ?: ""),
                Property(PropertyName("page_chapter2"), page.cat2 ?: ""),
                Property(PropertyName("page_chapter3"), page.cat3 ?: ""),
                Property(PropertyName("type_de_page"), page.type),
                Property(PropertyName("product_alerting"), false),
                Property(PropertyName("product_availability"), true),
            ).apply {
                // Put the cart id first in the properties
                cartId?.let {
                    val set = mutableSetOf(
                        Property(name = PropertyName("cart_id"), value = it)
                    )
                    set.addAll(properties)
                    this.properties.clear()
                    this.properties.addAll(set)
                }

                // Inside apply, this is the builder, so the label reaches the product's price; the
                // discount flag follows the same rule as the ProductBase builder.
                if (this@pianoEventBuilder.price.discount == null) {
                    properties.removeIf { it.name == PropertyName("product_discount") }
                }
            }
    }

    /**
     * Builder for generic pushes: categories, grade and tax-free price are empty, variant is neuf,
     * seller and type are elsavia, and page chapters start empty; trackEarlyBirdZone overwrites
     * those chapters afterwards.
     */
    private fun GenericProductPush.pianoEventBuilder(
        cartId: String? = null,
        page: Page,
        eventName: String,
    ): Event.Builder {
        return Event.Builder(eventName)
            .properties(
                Property(PropertyName("product_id"), this.genericProductId.asPimId()),
                Property(PropertyName("product"), this.genericProductCommercialLabel.snake()),
                Property(PropertyName("product_brand"), this.genericProductBrand.snake()),
                Property(PropertyName("product_discount"), this.genericProductPrice.discount != null),
                Property(
                    PropertyName("product_discount_ati"),
                    this.genericProductPrice.discount?.strikeout?.value?.minus(this.genericProductPrice.current.value)
                        ?.toString()
                        ?: ""
                ),
                Property(
                    PropertyName("product_pricetaxincluded"),
                    formatPrice(this.genericProductPrice.current)
                ),
                Property(PropertyName("product_pricetaxfree"), ""),
                Property(PropertyName("product_category1"), ""),
                Property(PropertyName("product_category2"), ""),
                Property(PropertyName("product_category3"), ""),
                Property(PropertyName("product_variant"), "neuf"),
                Property(PropertyName("product_grade"), ""),
                Property(PropertyName("product_seller"), "elsavia"),
                Property(PropertyName("product_type"), "elsavia"),
                Property(
                    PropertyName("product_nature"),
                    this.genericProductPseudoCategory ?: ""
                ),
                Property(PropertyName("page"), page.name),
                Property(PropertyName("page_chapter1"), ""),
                Property(PropertyName("page_chapter2"), ""),
                Property(PropertyName("page_chapter3"), ""),
                Property(PropertyName("type_de_page"), page.type),
                Property(PropertyName("product_alerting"), false),
                Property(PropertyName("product_availability"), true),
            )
            .apply {
                // Put the cart id first in the properties
                cartId?.let {
                    val set = mutableSetOf(
                        Property(name = PropertyName("cart_id"), value = it)
                    )
                    set.addAll(properties)
                    this.properties.clear()
                    this.properties.addAll(set)
                }

                if (this@pianoEventBuilder.genericProductPrice.discount == null) {
                    properties.removeIf { it.name == PropertyName("product_discount") }
                }
            }
    }

    // Piano Analytics APP properies
    fun hasNotificationInfo() = atMedium != null && atCampaign != null

    /**
     * Both values are stored together; hasNotificationInfo is true from this call until
     * clearNotificationInfo.
     */
    fun updateNotificationInfo(atMedium: String, atCampaign: String) {
        this.atMedium = atMedium
        this.atCampaign = atCampaign
    }

    fun clearNotificationInfo() {
        atMedium = null
        atCampaign = null
    }

    /**
     * Sends a page.display tagged with its campaign source. It returns without sending unless the
     * stored medium and campaign are both set or the URI text contains both at_medium and
     * at_campaign anywhere, a substring test rather than a parameter check. Stored values are not
     * cleared here.
     */
    fun sendNotificationEvent(pageName: String, pageType: String, uri: Uri) {
        if (atMedium == null || atCampaign == null) {
            if (!uri.toString().contains("at_medium") || !uri.toString().contains("at_campaign")) {
                return
            }
        }
        Event.Builder("page.display")
            .properties(
                Property(PropertyName("page"), pageName),
                Property(PropertyName("type_de_page"), pageType)
            )
            .apply {
                // Stored values take precedence over the URI.
                if (atMedium != null && atCampaign != null) {
                    this.properties(Property(PropertyName("src_medium"), atMedium!!))
                    this.properties(Property(PropertyName("src_campaign"), atCampaign!!))
                } else {
                    // Fallback to the URI: only parameters named exactly at_medium or at_campaign
                    // become src_medium or src_campaign. For ?at_medium=email&at_campaign=spring
                    // the event gets src_medium email and src_campaign spring; a missing value
                    // becomes an empty string.
                    uri.queryParameterNames.forEach { queryParam ->
                        when (queryParam) {
                            "at_medium" -> this.properties(Property(PropertyName("src_medium"), uri.getQueryParameter(queryParam) ?: ""))
                            "at_campaign" -> this.properties(Property(PropertyName("src_campaign"), uri.getQueryParameter(queryParam) ?: ""))
                        }
                    }
                }
            }
            .let {
                trackPianoEvents(listOf(it))
            }
    }

    /**
     * Fixed ComparatorDetail page context; click is activation or desactivation according to
     * enableHighlight.
     */
    fun trackClickToggleHighlight(enableHighlight: Boolean) {
        trackPianoEvent(
            Event.Builder("click.navigation")
                .properties(
                    Property(PropertyName("click"), if (enableHighlight) "activation" else "desactivation"),
                    Property(PropertyName("click_chapter1"), "activer"),
                    Property(PropertyName("click_chapter2"), "toggle_highlights"),
                    Property(PropertyName("page"), Page.ComparatorDetail.name),
                    Property(PropertyName("type_de_page"), Page.ComparatorDetail.type),
                    Property(PropertyName("page_chapter1"), Page.ComparatorDetail.cat1)
                )
        )
    }

    /**
     * Goes through trackClickNavigation, so the values are snake-cased and the source page fields
     * are added.
     */
    fun trackDeleteProductFromComparator(page: Page) {
        trackClickNavigation(
            page,
            clickName = page.name,
            action = "layer_comparator",
            category = "clic_supprimer"
        )
    }

    /**
     * Uses page.cat3 as the click name; a null cat3 is sent as an empty click.
     */
    fun trackClearComparator(page: Page) {
        trackClickNavigation(
            page,
            clickName = page.cat3,
            action = "layer_comparator",
            category = "clic_tout_supprimer"
        )
    }

    /**
     * Keeps the link in memory for the next screen view and persists any SEA click id in private
     * shared preferences. For a link with ?gclid=abc the stored id is "gclid=abc" with the current
     * time; when several of gclid, wbraid and gbraid are present, the one iterated last overwrites
     * the others.
     */
    fun updateUniversalLink(universalLink: String, referrer: String?) {
        this.universalLink = universalLink
        this.universalLinkReferrer = referrer
        val prefs = context.getSharedPreferences(USER_TRACKING_PREFS, Context.MODE_PRIVATE)
        val uri = Uri.parse(universalLink)
        uri.queryParameterNames.forEach { queryParam ->
            when (queryParam) {
                "gclid", "wbraid", "gbraid" -> {
                    uri
                        .getQueryParameter(queryParam)
                        ?.let {
                            prefs.putString(SEA_CLICK_ID, "$queryParam=$it")
                            prefs.putLong(SEA_CLICK_ID_TIME, System.currentTimeMillis())
                        }
                }
            }
        }
    }

    /**
     * Adds previous_url from the referrer, then walks the link's query names. A name containing
     * at_medium yields src_medium; another name starting with at_ is renamed to src_, so
     * at_campaign becomes src_campaign, and kept only if the new name matches
     * pianoPropertyNameRegex, with its value decoded by getQueryParameter.
     */
    private fun addUniversalLinkProperties(eventBuilder: Event.Builder) {
        universalLink?.let { universalLinkString ->
            val uri = Uri.parse(universalLinkString)
            universalLinkReferrer?.let {
                eventBuilder.properties.add(Property(PropertyName("previous_url"), it))
            }
            uri.queryParameterNames.forEach { queryParam ->
                if (queryParam.contains("at_medium")) {
                    // The medium value is taken raw from the encoded query, so a%20b stays
                    // percent-encoded. The first pair containing at_medium wins, and
                    // substringAfter returns the whole pair when it has no '='.
                    uri.encodedQuery?.split("&")
                        ?.find { param -> param.contains("at_medium") }
                        ?.substringAfter("=")
                        ?.let {
                            eventBuilder.properties.add(Property(PropertyName("src_medium"), it))
                        }
                } else if (queryParam.startsWith("at_")) {
                    // Only the leading at_ is replaced, so at_at_x becomes src_at_x.
                    val pianoQueryName = queryParam.replaceFirst("at_", "src_")
                    uri.getQueryParameter(queryParam)
                        ?.takeIf { pianoPropertyNameRegex.matches(pianoQueryName) }
                        ?.let { value ->
                            eventBuilder.properties.add(Property(PropertyName(pianoQueryName), value))
                        }
                }
            }
        }
    }

    /**
     * Writes one Timber info line per event under the PianoTracking tag, listing its properties
     * sorted by name, one name and value per line.
     */
    private fun logTracking(events: List<Event>) {
        for (event in events) {
            val properties = event.properties
                .sortedBy { it.name }
                .joinToString("\n") { "   ↳ ${it.name} = ${it.value}" }
            Timber.tag("PianoTracking").i("🎹 Event [${event.name}] avec ${event.properties.size} props :\n$properties")
        }
    }

    internal fun debugKamino(url: String) {}

    /**
     * Gates the in-memory pianoEventsLog in trackPianoEvents.
     */
    private fun isNotProd(): Boolean = false

    //
    // Kamino
    //

    fun trackSponsoredLoading(urlLoading: String?) {
        // A loading impression is the bare URL with no extra parameters.
        if (urlLoading != null) {
            trackSponsoredContentEvent(urlLoading, null)
        }
    }

    /**
     * A view sends st=0 to urlView; for videos a second step event with st=0 goes to the video
     * tracking URL. Nothing is sent when urlView is null, even for a video.
     */
    fun trackSponsoredContentView(
        urlView: String?,
        urlTrackingVideo: String?,
        isVideo: Boolean
    ) {
        if (urlView != null) {
            trackSponsoredContentEvent(urlView, mapOf("st" to "0"))
            if (isVideo) {
                trackSponsoredVideoView(urlTrackingVideo)
            }
        }
    }

    private fun trackSponsoredVideoView(urlTrackingVideo: String?) {
        if (urlTrackingVideo != null) {
            trackSponsoredContentEvent(
                urlTrackingVideo,
                mapOf("act" to "step", "st" to "0")
            )
        }
    }

    /**
     * progress is sent as its decimal string in st, so 50 gives st=50.
     */
    fun trackSponsoredContentViewProgress(urlTrackingPview: String?, progress: Int) {
        if (urlTrackingPview != null) {
            trackSponsoredContentEvent(urlTrackingPview, mapOf("st" to progress.toString()))
        }
    }

    /**
     * productId goes through asPimId before being sent as product_id.
     */
    fun trackSponsoredProductRedirect(clickUrl: String?, productId: String) {
        if (clickUrl != null) {
            trackSponsoredContentEvent(
                clickUrl,
                mapOf(
                    "click_zone" to "product",
                    "act" to "product-page",
                    "product_id" to productId.asPimId()
                )
            )
        }
    }

    /**
     * Playing reports act=resume and pausing act=pause, with the current progress in st.
     */
    fun trackSponsoredVideoStateChange(
        clickUrl: String?,
        isPlaying: Boolean,
        progress: Int
    ) {
        if (clickUrl != null) {
            trackSponsoredContentEvent(
                url = clickUrl,
                parameters = mapOf(
                    "click_zone" to "video",
                    "act" to if (isPlaying) "resume" else "pause",
                    "st" to progress.toString()
                )
            )
        }
    }

    fun trackSponsoredVideoSound(clickUrl: String?, isMute: Boolean) {
        if (clickUrl != null) {
            trackSponsoredContentEvent(
                clickUrl,
                mapOf("click_zone" to "video", "act" to if (isMute) "mute" else "unmute")
            )
        }
    }

    /**
     * Visible maps to resume and hidden to pause, without a click_zone.
     */
    fun trackSponsoredVideoVisibility(
        urlTrackingVideo: String?,
        isVisible: Boolean,
        progress: Int
    ) {
        if (urlTrackingVideo != null) {
            trackSponsoredContentEvent(
                url = urlTrackingVideo,
                parameters = mapOf(
                    "act" to if (isVisible) "resume" else "pause",
                    "st" to progress.toString()
                )
            )
        }
    }

    fun trackSponsoredVideoStep(urlTrackingVideo: String?, step: Int) {
        if (urlTrackingVideo != null) {
            trackSponsoredContentEvent(
                urlTrackingVideo,
                mapOf("act" to "step", "st" to step.toString())
            )
        }
    }

    /**
     * isRight selects nav-next, otherwise nav-prev.
     */
    fun trackSponsoredNavigation(clickUrl: String?, isRight: Boolean) {
        if (clickUrl != null) {
            trackSponsoredContentEvent(
                clickUrl,
                mapOf(
                    "click_zone" to "format",
                    "act" to if (isRight) "nav-next" else "nav-prev"
                )
            )
        }
    }

    fun trackSponsoredRedirection(clickUrl: String?) {
        if (clickUrl != null) {
            trackSponsoredContentEvent(
                clickUrl,
                mapOf("click_zone" to "image", "act" to "redirect")
            )
        }
    }

    /**
     * Single sink for sponsored events: each call launches its own GlobalScope request, so events
     * may complete in any order. Null URLs are ignored.
     */
    private fun trackSponsoredContentEvent(url: String?, parameters: Map<String, String>?) {
        url?.let {
            GlobalScope.launchApiRequest("trackSponsoredContentEvent") {
                sendSponsoredContentTracking(it, parameters)
            }
        }
    }

    /**
     * The order post happens with or without ads consent; consent only selects the payload. With
     * consent it carries the Attraqt session id and the external id, SHA-256 hashed when
     * isSponsoredHashRequired; without consent the payload is built without these arguments. A
     * null order sends nothing.
     */
    fun trackOrderSponsored(order: Order?, isSponsoredHashRequired: Boolean) {
        order?.let {
            GlobalScope.launchApiRequest("trackOrderSponsored") {
                // The endpoint URL comes from a string resource, read inside the coroutine.
                val kaminoBuyUrl = context.getString(R.string.kamino_buy_url)
                val externalId = userRepo.getEncryptedExternalId()
                    .orEmpty()
                    .let { if (isSponsoredHashRequired) it.hashSHA256() else it }

                sponsoredTrackingApi.postTrackingOrderDone(
                    url = kaminoBuyUrl,
                    data = if (privacyManager.isAdsAccepted()) {
                        it.toOrderSponsoredTracking(
                            sessionId = AttraqtManager.attraqtUUID,
                            customerId = externalId.orEmpty(),
                        )
                    } else {
                        it.toOrderSponsoredTrackingWithoutConsent()
                    }
                )
            }
        }
    }

    //
    // Shopping tool
    //

    fun updateShoppingToolRoute(step: ShoppingToolType) {
        // The first step starts a new route; later steps go through the route's own
        // updateShoppingToolRoute, which returns the updated route.
        shoppingToolRoute = shoppingToolRoute?.updateShoppingToolRoute(step)
            ?: ShoppingToolRoute(listOf(step))
    }

    /**
     * Replaces any entry for the same pimId, so the list keeps one entry per product, newest last.
     * The tool is the value of the route's last step: after steps A then B the product is tagged
     * with B's value; with no route the tool is an empty string.
     */
    fun updateProductsIds(pimId: String) {
        productsInCartIds = (productsInCartIds ?: emptyList()).toMutableList()
            .apply {
                removeIf { it.productId == pimId }
                add(ShoppingTool(pimId, shoppingToolRoute?.route?.last()?.value ?: ""))
            }
    }

    /**
     * Serializes the entries as a JSON array of objects with productId and shoppingTool, for
     * example [{"productId":"p1","shoppingTool":"t"}]. Returns null before any updateProductsIds
     * call.
     */
    fun getProductToolsInfos(): String? {
        return productsInCartIds?.let { listShoppingTool ->
            val array = JSONArray()
            listShoppingTool.forEach {
                val jsonObject = JSONObject()
                jsonObject.put("productId", it.productId)
                jsonObject.put("shoppingTool", it.shoppingTool)
                array.put(jsonObject)
            }
            array.toString()
        }
    }

    /**
     * Route step values joined with |, so steps with values a and b give "a|b"; null when no route
     * has been started.
     */
    fun getToolsInfos(): String? {
        return shoppingToolRoute?.route?.joinToString("|") { it.value }
    }

    /**
     * Resets both route and per-product tools; later add-to-cart events carry no product_tools
     * until the products are tagged again.
     */
    fun clearShoppingTool() {
        shoppingToolRoute = null
        productsInCartIds = null
    }

    //
    // AppsFlyer
    //

    fun sendAppsFlyerCompleteRegistration() {
        // Every AppsFlyer method checks AppsFlyer consent first and does nothing without it;
        // registration and login send no event values.
        if (privacyManager.isAppsFlyerAccepted()) {
            AppsFlyerLib.getInstance()
                .logEvent(context, AFInAppEventType.COMPLETE_REGISTRATION, HashMap())
        }
    }

    fun sendAppsFlyerLogin() {
        if (privacyManager.isAppsFlyerAccepted()) {
            AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.LOGIN, HashMap())
        }
    }

    fun sendAppsFlyerViewProduct(product: ProductBase) {
        if (privacyManager.isAppsFlyerAccepted()) {
            val eventValues = HashMap<String, Any>()
            // A product without a current price reports 0.0 and an empty currency rather than
            // omitting the keys.
            eventValues[AFInAppEventParameterName.PRICE] = product.price?.current?.value ?: 0.0
            eventValues[AFInAppEventParameterName.CURRENCY] =
                product.price?.current?.currency?.toString() ?: ""
            eventValues[AFInAppEventParameterName.CONTENT_ID] = product.pimId
            eventValues[AFInAppEventParameterName.CONTENT_TYPE] = product.pseudoCategory ?: ""
            // Only the product-view event passes a request listener, so only its result is logged.
            AppsFlyerLib.getInstance()
                .logEvent(
                    context,
                    AFInAppEventType.CONTENT_VIEW,
                    eventValues,
                    viewProductRequestListener()
                )
        }
    }

    fun sendAppsFlyerSearch(term: String, resultsIds: List<String>) {
        if (privacyManager.isAppsFlyerAccepted()) {
            val eventValues = HashMap<String, Any>()
            eventValues[AFInAppEventParameterName.SEARCH_STRING] = term
            // Result ids are joined with ", ", so ids a and b give "a, b".
            eventValues[AFInAppEventParameterName.CONTENT_LIST] = resultsIds.joinToString(", ")
            AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.SEARCH, eventValues)
        }
    }

    fun sendAppsFlyerAddItemToCart(product: ProductBase) {
        if (privacyManager.isAppsFlyerAccepted()) {
            val eventValues = HashMap<String, Any>()
            eventValues[AFInAppEventParameterName.PRICE] = product.price?.current?.value ?: 0.0
            eventValues[AFInAppEventParameterName.CONTENT_ID] = product.pimId
            eventValues[AFInAppEventParameterName.CONTENT] = product.skuId?: ""
            eventValues[AFInAppEventParameterName.CURRENCY] =
                product.price?.current?.currency?.toString() ?: ""
            eventValues[AFInAppEventParameterName.CONTENT_TYPE] = product.pseudoCategory ?: ""
            // Quantity is always 1 for this event.
            eventValues[AFInAppEventParameterName.QUANTITY] = 1
            AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.ADD_TO_CART, eventValues)
        }
    }

    fun sendAppsFlyerAddToWishlist(product: ProductBase) {
        if (privacyManager.isAppsFlyerAccepted()) {
            val eventValues = HashMap<String, Any>()
            eventValues[AFInAppEventParameterName.PRICE] = product.price?.current?.value ?: 0.0
            eventValues[AFInAppEventParameterName.CURRENCY] =
                product.price?.current?.currency?.toString() ?: ""
            eventValues[AFInAppEventParameterName.CONTENT_ID] = product.pimId
            eventValues[AFInAppEventParameterName.CONTENT_TYPE] = product.pseudoCategory ?: ""
            AppsFlyerLib.getInstance()
                .logEvent(context, AFInAppEventType.ADD_TO_WISH_LIST, eventValues)
        }
    }

    /**
     * A new listener per call; success is logged at info level and failures at error level with
     * the description only.
     */
    private fun viewProductRequestListener() = object : AppsFlyerRequestListener {
        override fun onSuccess() {
            Timber.i("AppsFlyer: logEvent onSuccess")
        }

        override fun onError(errorCode: Int, errorDesc: String) {
            Timber.e("AppsFlyer: logEvent onError : $errorDesc")
        }
    }

    //
    // Batch
    //

    fun trackBatchEvent(eventName: String, attributes: BatchEventAttributes? = null) {
        // No consent check here; every Batch helper ends in this call, with attributes optional.
        Batch.Profile.trackEvent(eventName, attributes)
    }

    /**
     * name_seller follows the same rule as product_seller in the Piano builder. With a discount,
     * product_price is the strikeout price and product_price_discounted the current one, so
     * strikeout 150 and current 120 give 150 and 120; without a discount only product_price is
     * sent, holding the current price.
     */
    fun trackBatchProduct(eventName: String, product: ProductBase, offer: MerchantOffer = product.leadOffer) {
        val attributes = BatchEventAttributes().apply {
            put("product_name", product.commercialLabel.snake())
            put("product_brand", product.brand.snake())
            put("offer_id", offer.offerId)
            put(
                "name_seller",
                if (offer.merchantName.isBlank() && (
                            product.isRefurbished == false ||
                                    offer.condition == null
                            )
                )
                    "elsavia"
                else
                    offer.merchantName.snake()
            )
            if (offer.price.discount != null) {
                put("product_price", offer.price.discount.strikeout.value)
                put("product_price_discounted", offer.price.current.value)
            } else {
                put("product_price", offer.price.current.value)
            }
            put("product_id", product.pimId)
            // Only the first image is sent, parsed as java.net.URI; a string that fails to parse
            // is logged, the attribute is skipped and the event still goes out.
            product.media.images.firstOrNull()?.let {
                try {
                    put("product_image", URI(it))
                } catch (e: Exception) {
                    Timber.w(e, "Error while parsing product image URI [$it]")
                }
            }
            // Each category level is added only when present and non-empty.
            product.cat(level = 1).takeIf { !it.isNullOrEmpty() }?.let { put("product_category_nv1", it) }
            product.cat(level = 2).takeIf { !it.isNullOrEmpty() }?.let { put("product_category_nv2", it) }
            product.cat(level = 3).takeIf { !it.isNullOrEmpty() }?.let { put("product_category_nv3", it) }
        }
        trackBatchEvent(eventName, attributes)
    }

    fun trackBatchViewCategory(categoryName: String) {
        val attributes = BatchEventAttributes().apply {
            put("category_name", categoryName.snake())
        }
        trackBatchEvent("visited_category", attributes)
    }

    fun trackBatchSearch(searchTerm: String) {
        val attributes = BatchEventAttributes().apply {
            put("product_category_nv1", searchTerm)
        }
        trackBatchEvent("launched_search", attributes)
    }

    fun trackBatchOrderDone(order: Order?) {
        // Nothing is tracked when the order or its product list is null. The purchase carries
        // every product's pimId as a string list and the total from getTotalAmount.
        order?.products?.map { it.pimId }?.let { productIds ->
            val attributes = BatchEventAttributes().apply {
                putStringList("articles_list", productIds)
                put("purchase_amount", order.getTotalAmount())
            }
            trackBatchEvent("validated_purchase", attributes)
        }
    }

    //
    // Algolia
    //
    fun trackAlgoliaProductClick(
        eventName: String,
        queryId: String?,
        indexName: String?,
        offerId: String,
        position: Int,
    ) {
        // Needs the query id and index name of the search that produced the click and Attraqt
        // enabled; trackAlgoliaEvent then also requires Algolia consent.
        if (queryId != null && indexName != null && privacyManager.isAttraqtEnabled()) {
            trackAlgoliaEvent(
                getAlgoliaEvent(
                    eventName = eventName,
                    eventType = "click",
                    queryId = queryId,
                    indexName = indexName,
                    offersIds = listOf(offerId),
                    position = position,
                )
            )
        }
    }

    fun trackAlgoliaAddToWishlist(
        queryId: String?,
        indexName: String?,
        offerId: String,
    ) {
        // Wishlist additions are always a conversion under a fixed event name, with no position.
        if (queryId != null && indexName != null && privacyManager.isAttraqtEnabled()) {
            trackAlgoliaEvent(
                getAlgoliaEvent(
                    eventName = "addToWishList_fromProductPage",
                    eventType = "conversion",
                    queryId = queryId,
                    indexName = indexName,
                    offersIds = listOf(offerId),
                )
            )
        }
    }

    fun trackAlgoliaAddToCart(
        eventName: String,
        queryId: String?,
        indexName: String?,
        offerId: String,
        objectData: AlgoliaEventObjectData,
        value: Double,
        currency: String,
    ) {
        // Add-to-cart conversions carry the addToCart subtype plus object data, value and currency
        // for the single offer.
        if (queryId != null && indexName != null && privacyManager.isAttraqtEnabled()) {
            trackAlgoliaEvent(
                getAlgoliaEvent(
                    eventName = eventName,
                    eventType = "conversion",
                    eventSubType = "addToCart",
                    queryId = queryId,
                    indexName = indexName,
                    offersIds = listOf(offerId),
                    objectData = listOf(objectData),
                    value = value,
                    currency = currency
                )
            )
        }
    }

    /**
     * userToken is always the shared Attraqt visitor UUID; authenticatedUserToken is the
     * snake-cased contact id only for a logged-in user with a profile. The app's zero-based
     * position is shifted by one, so position 0 becomes [1]; without a position, positions is
     * null.
     */
    private fun getAlgoliaEvent(
        eventName: String,
        eventType: String,
        eventSubType: String? = null,
        queryId: String,
        indexName: String,
        offersIds: List<String>,
        position: Int? = null,
        objectData: List<AlgoliaEventObjectData>? = null,
        value: Double? = null,
        currency: String? = null,
    ): AlgoliaEvent {
        val visitorId = AttraqtManager.attraqtUUID
        val userToken = if (userRepo.isUserLogged) {
            userRepo.profile?.contactId?.snake()
        } else {
            null
        }
        // Algolia positions start at 1
        val positionList = position?.let { listOf(it + 1) }

        return AlgoliaEvent(
            userToken = visitorId,
            authenticatedUserToken = userToken,
            eventName = eventName,
            eventType = eventType,
            eventSubType = eventSubType,
            index = indexName,
            objectIDs = offersIds,
            queryID = queryId,
            positions = positionList,
            objectData = objectData,
            value = value,
            currency = currency
        )
    }

    /**
     * Second consent gate. Credentials are read from the environment config before launching, and
     * each event is sent alone, wrapped in a one-element AlgoliaEvents.
     */
    private fun trackAlgoliaEvent(event: AlgoliaEvent) {
        if (privacyManager.isAlgoliaAccepted()) {
            val applicationId = environmentManager.envConfig.algolia.applicationId
            val apiKey = environmentManager.envConfig.algolia.apiKey
            GlobalScope.launchApiRequest("trackAlgoliaEvent") {
                algoliaApi.sendEvent(applicationId, apiKey, AlgoliaEvents(listOf(event)))
            }
        }
    }

    fun trackFormSubmit(
        formName: String,
        formType: String,
        logEvent: Boolean = false
    ) {
        // form_submit goes through trackPianoEvent, so it receives the shared user properties like
        // every other Piano event.
        Event
            .Builder("form_submit")
            .properties(
                Property(name = PropertyName("form_name"), value = formName),
                Property(name = PropertyName("form_type"), value = formType)
            ).let {
                trackPianoEvent(it, logEvent)
            }
    }

    //
    // CSQ
    //

    fun trackCSQScreen(
        screenCategory: String,
        screenName: String,
        isModal: Boolean = false,
        logEvent: Boolean = false
    ) {
        // isModal selects the screen_type value Modal or Screen.
        trackCSQScreenOrPopin(
            screenCategory = screenCategory,
            screenType = if (isModal) "Modal" else "Screen",
            screenName = screenName,
            logEvent = logEvent
        )
    }

    private fun trackCSQScreenOrPopin(
        screenCategory: String,
        screenType: String,
        screenName: String,
        logEvent: Boolean
    ) {
        // Same loyalty mapping as trackPianoEvents: the program label when logged in, no_program
        // otherwise.
        val userLoyalty = run {
            if (userRepo.isUserLogged) {
                when (userRepo.loyalty?.program) {
                    ProgramLoyalty.CLUB -> "club"
                    ProgramLoyalty.CLUB_PLUS -> "club_plus"
                    ProgramLoyalty.INFINITY -> "infinity"
                    else -> "no_program"
                }
            } else {
                "no_program"
            }
        }
        // Create a custom var
        val screenCategoryVar = CustomVar(1, "screen_category", screenCategory)
        val screenTypeVar = CustomVar(2, "screen_type", screenType)
        // user_state is connecté or non-connecté depending on login.
        val userStateVar = CustomVar(
            3,
            "user_state",
            if (userRepo.isUserLogged) "connecté" else "non-connecté"
        )
        val userLoyaltyVar =
            CustomVar(4, "user_loyalty", userLoyalty)
        val customVars = listOf(
            screenCategoryVar,
            screenTypeVar,
            userStateVar,
            userLoyaltyVar
        )
        // Logging happens before the screen view is sent.
        if (logEvent) logCSQEvent(screenName, customVars)
        CSQ.trackScreenview(screenName, customVars)
    }

    /**
     * Thin pass-throughs to CSQ; registering and unregistering a WebView is left to the caller's
     * lifecycle.
     */
    fun trackCSQWebView(webview: WebView) {
        CSQ.registerWebView(webview)
    }

    fun untrackCSQWebView(webview: WebView) {
        CSQ.unregisterWebView(webview)
    }

    /**
     * Builds one multi-line info message: the event name followed by one name : value line per
     * custom variable.
     */
    private fun logCSQEvent(eventName: String, customVars: List<CustomVar> = listOf()) {
        val logText = StringBuilder()
        logText.append("tracking content square event $eventName ")
        for (customVar in customVars) {
            logText.append("\n ${customVar.name} : ${customVar.value}")
        }
        Timber.i(logText.toString())
    }

    companion object {

        /**
         * Public keys for the shared preferences file and the SEA click id entries written by
         * updateUniversalLink, so other classes can read them.
         */
        const val USER_TRACKING_PREFS = "user_tracking_prefs"
        const val SEA_CLICK_ID = "sea_click_id"
        const val SEA_CLICK_ID_TIME = "sea_click_id_time"

        //
        // Constants
        //

        // Build environment name
        private const val ENVIRONMENT = "prod"

        /**
         * Valid Piano property name: a lowercase letter, then lowercase letters, digits or
         * underscores, 1 to 40 characters in total, not starting with m_ or visit_. src_campaign
         * passes; src_Campaign fails on the capital letter.
         */
        private val pianoPropertyNameRegex = Regex("^(?!m_)(?!visit_)[a-z][a-z0-9_]{0,39}$")
    }
}
