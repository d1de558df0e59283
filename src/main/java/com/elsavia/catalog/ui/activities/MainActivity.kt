/*
 * Runs the app's single activity: a Compose scaffold whose root NavHost holds five tab
 * destinations, each building its own nested NavHostController with a bottom-sheet navigator,
 * while most other screens are pushed on the selected tab's controller. Launch intents and those
 * from onNewIntent wait in pendingIntent while navIsReady is false; handleDeeplink then hands
 * their data to deepLinkManager or applies a DisplayMode extra. Internal paths, whether from links
 * or from older fragment screens, reach the displayer's displayInternal, which maps each path
 * string and its Bundle keys to a MainDestination. MainDisplayer, MvpScreenHost and the
 * companion's app-link intents let the older screens reach the same routes. The tab controllers
 * are lateinit and are set only when their tab composable runs, so getNavController for a tab that
 * has never been composed throws.
 */
package com.elsavia.catalog.ui.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.padding
import androidx.compose.material.navigation.ModalBottomSheetLayout
import androidx.compose.material.navigation.rememberBottomSheetNavigator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import co.jaltalia.identity.sdk.core.models.ProfileAddress
import co.jaltalia.identity.sdk.core.models.ProfileAddressType
import com.appsflyer.AppsFlyerLib
import com.elsavia.catalog.AppIconChangeReceiver
import com.elsavia.catalog.models.bff.AftersalesIntervention
import com.elsavia.catalog.provider.BLGFileProvider
import com.elsavia.catalog.ui.account.purchases.DownloadInvoicePermissionCallback
import com.elsavia.catalog.ui.home.carousel.CarouselItem
import com.elsavia.core.R
import com.elsavia.core.enums.HandleIncidentMode
import com.elsavia.core.managers.LoginWorkflowManager
import com.elsavia.core.nav.Behavior
import com.elsavia.core.nav.Displayer
import com.elsavia.core.nav.ProductSheetMode
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.elsavia.core.ui.compose.navbar.NavBar
import com.elsavia.core.ui.compose.navbar.NavBarItem
import com.elsavia.core.ui.compose.navbar.NavBarViewModel
import com.elsavia.core.ui.views.longToast
import com.elsavia.core.utils.CredentialRepo
import com.elsavia.core.utils.getLocalDate
import com.elsavia.data.auth.IdValidationSource
import com.elsavia.data.db.beans.AppLockMessage
import com.elsavia.data.event.ActivityIntentEvent
import com.elsavia.data.managers.PrivacyManager
import com.elsavia.data.models.bff.ClubLoyalty
import com.elsavia.data.models.bff.isNoProgram
import com.elsavia.data.models.bff.sales.Order
import com.elsavia.data.models.bff.sales.ProductParcelableList
import com.elsavia.data.models.bff.sales.Purchase
import com.elsavia.data.models.catalog.Category
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.data.models.catalog.ProductComparison
import com.elsavia.data.models.catalog.ProductsComparison
import com.elsavia.data.models.delivery.InvoiceUrlList
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import com.elsavia.data.models.json.PlacesSuggestion
import com.elsavia.data.models.loyalty.InsuranceAppleCareContracts
import com.elsavia.data.models.media.MediaItemSimple
import com.elsavia.data.models.media.MediaList
import com.elsavia.data.models.product.reco.EMarketingSlot
import com.elsavia.data.models.rest.catalog.product.review.ProductReview
import com.elsavia.data.models.rest.store.socle.StoreAdditionalInfo
import com.elsavia.data.models.rest.store.socle.StoreLocalEvent
import com.elsavia.data.models.search.SearchChoices
import com.elsavia.data.models.user.LoginWorkflow
import com.elsavia.data.models.user.PerformancePaymentEventType
import com.elsavia.data.models.wishlist.ProductItemList
import com.elsavia.data.repo.cart.CartUpdatedEvent
import com.elsavia.data.repo.chatbotRepo.ChatbotAssistantMetadata
import com.elsavia.data.repo.chatbotRepo.ChatbotAssistantType
import com.elsavia.data.repo.chatbotRepo.ChatbotCurrentPageType
import com.elsavia.data.repo.events.AppEvent
import com.elsavia.data.repo.tracking.ShoppingToolType
import com.elsavia.data.repo.user.JaltaLiaRepo
import com.elsavia.data.tracking.AuthOrigin
import com.elsavia.data.tracking.Page
import com.elsavia.data.usecase.GetUserPositionUseCase
import com.elsavia.data.usecase.InStoreUseCase
import com.elsavia.data.utils.checkWebPath
import com.elsavia.data.utils.getPackageInfo
import com.elsavia.data.utils.launchApiRequest
import com.elsavia.data.utils.launchComputationRequest
import com.elsavia.data.utils.startActivitySafe
import com.elsavia.data.utils.webHostUrl
import com.elsavia.data.utils.webviewUrl
import com.elsavia.navigation.LocalBottomBarConfig
import com.elsavia.navigation.LocalNavController
import com.elsavia.navigation.LocalSnackBarHostConfig
import com.elsavia.navigation.LocalTopBarConfig
import com.elsavia.navigation.MainDestination
import com.elsavia.navigation.dto.PaymentMethodNavArg
import com.elsavia.navigation.encodeArg
import com.elsavia.navigation.hasStartRoute
import com.elsavia.navigation.isRoute
import com.elsavia.navigation.rememberBottomBarConfig
import com.elsavia.navigation.rememberSnackBarHostConfig
import com.elsavia.navigation.rememberTopBarConfig
import com.elsavia.navigation.topbars.TopBar
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson
import elsavia.network.models.durablife.BLGDurabLifeSupportCase
import fr.elsavia.designsystem.theme.dsColorsV2
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.core.scope.Scope
import timber.log.Timber

/**
 * The activity's displayer: the live one, which also opens the older screens' links (the older
 * [com.elsavia.catalog.navigation.Displayer]) on the live routes: the internal paths, or the app
 * link DeepLinkManager routes to them.
 */
interface MainDisplayer : Displayer, com.elsavia.catalog.navigation.Displayer {
    /**
     * The hosting activity: every default method below goes through its deepLinkManager, so an
     * implementation must return the MainActivity that owns the navigation.
     */
    val activity: MainActivity

    /**
     * The default reports the PDF as not handled; the object held in MainActivity.displayer
     * overrides it to open the file and report true.
     */
    override fun displayPdf(uri: Uri) = false

    /**
     * Hands an internal path and its optional arguments to deepLinkManager, and returns whatever
     * that call returns. The path names are the cases of displayInternal, e.g. "purchase_details"
     * with the "purchase_id" key.
     */
    private fun navigate(internalPath: String, arguments: Bundle? = null) = activity.deepLinkManager.navigate(internalPath, arguments)

    /**
     * Opens the intent's data Uri as an app link and reports true. If the intent has no data it
     * returns false, so the caller sees the request as not handled; the companion intents built by
     * appLink always set data.
     */
    private fun open(intent: Intent) = intent.data?.let { activity.deepLinkManager.open(it); true } ?: false

    /**
     * Each of these one-line overrides maps a call from the older Displayer onto an internal path
     * or an app link. The routing itself happens in displayInternal or in deepLinkManager.
     */
    override fun displayHome() = navigate("home")
    override fun displayAccount() = navigate("account")
    override fun displayCart() = navigate("cart")
    /**
     * Pending orders and all orders open the same "purchase_list" path, so the caller cannot ask
     * for a filtered list here.
     */
    override fun displayPendingOrders() = navigate("purchase_list")
    override fun displayOrders() = navigate("purchase_list")
    /**
     * The order id travels under "purchase_id", the key that the "purchase_details" case reads.
     * "is_parent" and "is_pending" are not set, so that case reads both as false.
     */
    override fun displayOrder(id: String) = navigate("purchase_details", bundleOf("purchase_id" to id))
    /**
     * Opeco, search and category go through app-link intents built by the companion, so their
     * facets travel in the link's path. For example, facets "brand~a|size~b" become
     * ".../nav-filtre/brand~a/size~b".
     */
    override fun displayOpeco(opeco: String, title: String?, facets: String?) = open(MainActivity.opeco(activity, opeco, title, facets))
    override fun displaySearchResult(term: String, facets: String?) = open(MainActivity.search(activity, term, facets))
    /**
     * The multimedia flag is not passed on: the "catalog" path always selects the catalog tab
     * through displayCatalogTab.
     */
    override fun displayCatalog(multimedia: Boolean) = navigate("catalog")
    override fun displayCategory(slug: String, facets: String?, title: String?) = open(MainActivity.category(activity, slug, facets, title))
    /**
     * The store id travels as "product_store_id". When the current tab's graph starts at Cart, the
     * "product" case opens the catalog tab with only the product id, and the store id is not
     * passed on.
     */
    override fun displayProduct(productId: String, storeId: String?) =
        navigate("product", bundleOf("product_id" to productId, "product_store_id" to storeId))
    /**
     * The "stores" path opens the Account destination with true rather than a separate stores
     * screen.
     */
    override fun displayStores() = navigate("stores")
    override fun displayStore(storeId: String) = navigate("store", bundleOf("store_id" to storeId))
    override fun displayMyInfinity() = navigate("infinity")
    override fun displayInfinityOffers() = navigate("infinity_offers")
    override fun displayLoyalty() = navigate("loyalty")
    /**
     * Both build app links ("assistance", or "customercare/" followed by the encoded id), and
     * deepLinkManager decides where they land.
     */
    override fun displayInterventions() = open(MainActivity.aftersales(activity))
    override fun displayIntervention(id: String) = open(MainActivity.intervention(activity, id))
    /**
     * The id is sent as the query of an "espacemarket" link.
     */
    override fun displayMileRixItem(id: Int) = open(MainActivity.mileRix(activity, id))
    override fun displayAppStorePage() = navigate("app_store_page")
    override fun displayOnboarding() = navigate("onboarding")
    /**
     * Both run on the activity and always report true. displayUrl here is the two-argument
     * override, which applies the http and PDF rules of the three-argument displayUrl with isCaast
     * false.
     */
    override fun displayWebview(uri: Uri, title: String?) = activity.run { displayUrl(uri.toString(), title); true }
    override fun openChatDialog(prefill: String?) = activity.run { openChatDialog(prefill); true }
}

/**
 * The activity an older screen's fragment (BaseMvpFragment) runs in: an ElsaviaBaseActivity, or this
 * single activity for the fragments of its tabs (BaseMainFragment).
 */
interface MvpScreenHost {
    /**
     * The Koin scope that older fragments resolve their dependencies from; MainActivity returns
     * Koin's root scope.
     */
    val skope: Scope
    /**
     * The router an older fragment uses to open other screens; in MainActivity this is the
     * MainDisplayer object, so its calls end in displayInternal or in app links.
     */
    val displayer: com.elsavia.catalog.navigation.Displayer
    /**
     * Called when the session ends on the server side; the implementation shows a dialog that
     * cannot be cancelled and returns home.
     */
    fun notifyUserOfForcedLogout()
    fun displayMyInfinity(anim: Boolean = true)
    /**
     * The resource-id overload; MainActivity resolves both strings and delegates to the String
     * overload.
     */
    fun showErrorAsPopup(@StringRes titleResId: Int, @StringRes messageResId: Int, alternative: Pair<String, Activity.() -> Unit>? = null)
    /**
     * The alternative pairs a button label with an action run on the activity; MainActivity shows
     * it as the dialog's neutral button.
     */
    fun showErrorAsPopup(title: String? = null, message: CharSequence, alternative: Pair<String, Activity.() -> Unit>? = null)
    fun displayUrl(url: String, title: CharSequence? = null)
    /**
     * MainActivity ignores cancelable and highlights; the callback runs at most once, on the first
     * consent change after the call.
     */
    fun displayPrivacyPopin(cancelable: Boolean, highlights: List<PrivacyManager.PopinHighlight> = emptyList(), callback: (() -> Unit)? = null)
}

/**
 * Main activity of the app. It holds the activity's navigation controllers, view models and
 * injected dependencies, and provides the displayer that routes internal paths, PDFs, credential
 * manager requests and navigation bar changes to the right screens.
 */
class MainActivity : ElsaviaActivity(), MvpScreenHost {

    /**
     * One controller per tab, so each tab keeps its own back stack; navController is the root
     * controller of the tabs. These controllers are lateinit, so any access before assignment
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var navController: NavHostController
    /**
     * Assigned while the Home tab destination is composing, and again on each recomposition;
     * before Home has first composed, reading it throws.
     */
    private lateinit var homeNavController: NavHostController
    /**
     * Assigned by the Catalog tab destination, with the catalog route as its start;
     * getNavController returns it while CATALOG is selected.
     */
    private lateinit var catalogNavController: NavHostController
    /**
     * Assigned by the Durablife Welcome destination, which backs the ASSIST tab.
     */
    private lateinit var assistNavController: NavHostController
    /**
     * Shared by the Cart and EmptyCart destinations: whichever of the two composed last owns the
     * field, and onTabSelected compares its start route to spot a stale cart host.
     */
    private lateinit var cartNavController: NavHostController

    /**
     * While false, onNewIntent stores the intent in pendingIntent instead of passing it to
     * handleDeeplink.
     */
    var navIsReady: Boolean = false

    /**
     * Holds one intent only: a second intent that arrives before navigation is ready replaces the
     * first, so only the latest is handled.
     */
    var pendingIntent: Intent? = null

    /** The products the older screens' comparator holds (updateComparator). */
    internal var comparedProducts: List<ProductComparison>? = null

    /**
     * Position lookup started on every onStart, together with inStoreUseCase, in a coroutine on
     * mainScope.
     */
    internal val geoloc: GetUserPositionUseCase by inject()

    internal val inStoreUseCase: InStoreUseCase by inject()

    /**
     * Supplies resetPasswordRedirectUrl, which checkDeeplink compares with incoming links after
     * stripping their query.
     */
    internal val jaltaLiaRepo: JaltaLiaRepo by inject()

    internal val credentialRepo: CredentialRepo by inject()

    /**
     * Activity-scoped nav-bar state: the selected tab behind currentTab and getNavController, the
     * cart badge, keyboard state, visibility and scroll-to-top requests.
     */
    internal val navBarViewModel: NavBarViewModel by viewModel()

    /**
     * Fetches cart items once in onCreate, registers for consent changes on every onResume, and
     * supplies the chatbot metadata used by the AI tab.
     */
    val mainViewModel: MainViewModel by viewModel()

    /**
     * Used once in onCreate to set the launcher shortcut through setShortcut.
     */
    private val loginWorkflowManager: LoginWorkflowManager by inject()

    /**
     * The single MainDisplayer instance. onResume hands it to deepLinkManager, so links opened
     * from anywhere resolve against this activity; every override here reports true.
     */
    override val displayer: MainDisplayer = object : MainDisplayer {

        override val activity = this@MainActivity

        // Goes through startActivitySafe and reports true, whether or not a dialer was found.
        override fun displayDial(uri: Uri) : Boolean {
            activity.startActivitySafe(Intent(Intent.ACTION_DIAL, uri))
            return true
        }

        override fun displaySendTo(uri: Uri): Boolean {
            // Like displayDial, this goes through startActivitySafe.
            activity.startActivitySafe(Intent(Intent.ACTION_SENDTO, uri))
            return true
        }

        // Opens the Uri through the activity's openPdf, which catches a missing viewer and shows a
        // toast.
        override fun displayPdf(uri: Uri): Boolean {
            openPdf(uri)
            return true
        }

        // The file becomes a content Uri through the app's FileProvider subclass; openPdf then
        // grants read permission on it to the viewer.
        override fun displayPdf(file: File): Boolean {
            val uri = BLGFileProvider.getUriForFile(file)
            openPdf(uri!!)
            return true
        }

        // Download and saving are handed to DownloadInvoicePermissionCallback, bound to this
        // activity; the method reports true at once.
        override fun downloadPdf(url: String, title: String): Boolean {
            DownloadInvoicePermissionCallback(url, title).downloadAndSave(this@MainActivity)
            return true
        }

        // A read request made while the activity is stopped is dropped but still reported as
        // handled. Otherwise the read runs in a new coroutine scope on Dispatchers.IO, and true is
        // returned before it finishes.
        override fun readFromCredentialManager(): Boolean {
            if (isStopped) return true

            CoroutineScope(Dispatchers.IO).launch {
                readCredentialsCoroutine()
            }
            return true
        }

        // Unlike the read, the save has no isStopped check. It also runs in a new IO scope and
        // reports true before the save completes.
        override fun saveToCredentialManager(username: String, password: String): Boolean {
            CoroutineScope(Dispatchers.IO).launch {
                saveCredentialsCoroutine(username, password)
            }
            return true
        }

        // Maps an internal path and its Bundle to a screen. Most cases push a MainDestination on
        // the selected tab's controller from getNavController; cart, catalog and universe may
        // navigate the root controller instead. Unknown paths fall into the empty else branch, and
        // every branch, including early returns, reports true.
        override fun displayInternal(
            internalPath: String,
            arguments: Bundle?,
            popUpToDestination: String?
        ): Boolean {
            // The pop runs on the current tab's controller before the path is handled, and it runs
            // even when the path then matches nothing.
            popUpToDestination?.let {
                // Pop the back stack up to and including the given destination
                getNavController().popBackStack(it, true)
            }
            when (internalPath) {
                "about" -> {
                    displayAbout()
                }
                "cart" -> {
                    // Cart goes through the root controller, so it switches tabs rather than
                    // stacking a cart inside the current tab; "return_url" is passed to the Cart
                    // route.
                    navController.navigate(MainDestination.Cart(arguments?.getString("return_url"))) {
                        // Pop up to start destination and save its state
                        popUpTo(navController.graph.startDestinationId) {
                            saveState = true
                        }
                        // Avoid creating multiple instances of the same destination
                        launchSingleTop = true
                    }
                }
                "catalog" -> {
                    // displayCatalogTab records the tab-bar shopping-tool route before selecting
                    // the catalog tab.
                    displayCatalogTab()
                }
                "catalog_search" -> {
                    getNavController().navigate(MainDestination.Search)
                }
                "create_account" -> {
                    // "login_origin" is compared with CHECKOUT, so a missing origin gives
                    // isCheckout false. The LoginWorkflow is turned into JSON with Gson and
                    // Uri-encoded so that it fits in a route argument.
                    getNavController().navigate(
                        MainDestination.CreateAccount(
                            emailOrPhone = arguments?.getString("login_identifier"),
                            password = arguments?.getString("login_password"),
                            isCheckout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // From API 33 (TIRAMISU) the typed getParcelable is used; older
                                // versions use the untyped call with a safe cast, so a value of
                                // another type reads as null. The same split recurs in every case
                                // below.
                                arguments?.getParcelable("login_origin", AuthOrigin::class.java)
                            } else {
                                arguments?.getParcelable<Parcelable?>("login_origin") as? AuthOrigin
                            } == AuthOrigin.CHECKOUT,
                            workflow = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                arguments?.getParcelable("workflow", LoginWorkflow::class.java)
                            } else {
                                arguments?.getParcelable<Parcelable?>("workflow") as? LoginWorkflow
                            }?.let { Uri.encode(Gson().toJson(it)) },
                            loginRedirect = arguments?.getString("login_redirection")
                        )
                    )
                }
                "product" -> {
                    // When the current tab's graph starts at Cart, only "product_id" is forwarded
                    // as the catalog's redirect product, and the offer, query and store keys are
                    // not sent. Otherwise every product key goes to ProductSheet in CLASSIC mode,
                    // and "product_is_top_product" is compared with true, so null arguments give
                    // false.
                    if (getNavController().hasStartRoute(MainDestination.Cart().route)) {
                        // if screen cart is root (routes = [cart]) we have to navigate to root catalog screen
                        navController.navigate(
                            MainDestination.Catalog(
                                redirectProductId = arguments?.getString("product_id"),
                            )
                        ) {
                            // Pop up to start destination and save its state
                            popUpTo(navController.graph.startDestinationId) {
                                saveState = true
                            }
                            // Avoid creating multiple instances of the same destination
                            launchSingleTop = true
                        }

                    } else {
                        // otherwise simply display product sheet
                        getNavController().navigate(
                            MainDestination.ProductSheet(
                                ProductSheetMode.CLASSIC,
                                productId = arguments?.getString("product_id"),
                                productOfferId = arguments?.getString("product_offer_id"),
                                productQueryId = arguments?.getString("product_algolia_query_id"),
                                productSearchQuery = arguments?.getString("product_search_query"),
                                productIsTopProduct = arguments?.getBoolean("product_is_top_product") == true,
                                productAlgoliaIndexName = arguments?.getString("product_algolia_index_name"),
                                productStoreId = arguments?.getString("product_store_id"),
                                productAnchor = arguments?.getString("product_anchor")
                            )
                        )
                    }
                }
                "universe" -> {
                    // Both the getString default and the Elvis operator make universe "" when
                    // absent, so Catalog and Universe always receive a non-null string.
                    val universe = arguments?.getString("universe", "") ?: ""
                    // If the current tab does not start at Catalog, the root switches to the
                    // catalog tab carrying the universe. Inside the catalog tab, Universe is
                    // pushed on top instead.
                    if (!getNavController().hasStartRoute(MainDestination.Catalog().route)) {
                        navController.navigate(MainDestination.Catalog(universe)) {
                            // Pop up to start destination and save its state
                            popUpTo(navController.graph.startDestinationId) { saveState = true }
                            // Avoid creating multiple instances of the same destination
                            launchSingleTop = true
                        }
                    }else{
                        getNavController().navigate(MainDestination.Universe(universe))
                    }
                }
                "category" -> {
                    // Without "slug" nothing happens. With it, displayCategory(slug) opens
                    // ProductSearch with search type "category" and the slug as the query.
                    arguments?.getString("slug")?.let { displayCategory(it) }
                }
                "stores" -> {
                    getNavController().navigate(MainDestination.Account(true))
                }
                "store" -> {
                    // Without "store_id" nothing is opened.
                    arguments?.getString("store_id")?.let {
                        getNavController().navigate(MainDestination.StoreDetails(it))
                    }
                }

                "filters" -> {
                    getNavController().navigate(MainDestination.Filters)
                }
                "handle_incident" -> {
                    // The incident mode parcelable and three string keys are passed by position,
                    // and each may be null.
                    getNavController().navigate(
                        MainDestination.HandleIncident(
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                arguments?.getParcelable("handle_incident_mode", HandleIncidentMode::class.java)
                            } else {
                                arguments?.getParcelable<Parcelable?>("handle_incident_mode") as? HandleIncidentMode
                            },
                            arguments?.getString("handle_incident_opening_reason_code"),
                            arguments?.getString("handle_incident_mkp_line_id"),
                            arguments?.getString("handle_incident_mkp_sale_id")
                        )
                    )
                }
                "search" -> {
                    // Precedence is query, then redirect link, then the plain Search screen. For
                    // example, a Bundle with both "query" and "search_redirect_link" opens a term
                    // search and ignores the link.
                    val query = arguments?.getString("query", null)
                    val redirectLink = arguments?.getString("search_redirect_link", null)
                    val type = arguments?.getString("search_type", null)
                    val choices = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arguments?.getParcelable("search_choices", SearchChoices::class.java)
                    } else {
                        arguments?.getParcelable<Parcelable?>("search_choices") as? SearchChoices
                    }
                    when {
                        query != null -> {
                            // The choices are turned into JSON with Gson so they fit in the route;
                            // the first argument, "searchTerm", tells ProductSearch that the query
                            // is a typed term.
                            val searchChoices = Gson().toJson(choices)
                            getNavController().navigate(
                                MainDestination.ProductSearch(
                                    "searchTerm",
                                    query,
                                    type,
                                    searchChoices
                                )
                            )
                        }

                        // A redirect link is sent as a "redirectLink" search with no suggestion
                        // type or choices.
                        redirectLink != null -> getNavController().navigate(
                            MainDestination.ProductSearch(
                                "redirectLink",
                                redirectLink,
                                null,
                                null
                            )
                        )

                        else -> getNavController().navigate(
                            MainDestination.Search
                        )
                    }
                }
                "home" -> {
                    // Inclusive pop plus launchSingleTop leaves a single Home entry on the current
                    // controller, with nothing stacked under it.
                    getNavController().navigate(MainDestination.Home) {
                        popUpTo(0) { inclusive = true }
                        launchSingleTop = true
                    }
                }

                "product_review" -> {
                    // With null arguments the path does nothing. Without the consent that the
                    // privacy manager checks, a dialog is shown instead of the review form.
                    arguments ?: return true
                    // Re-enters displayInternal through "publish_review" with the same arguments,
                    // so the login check there applies too.
                    fun goToPublishReview() {
                        deepLinkManager.navigate("publish_review", arguments)

                    }

                    if (!privacyManager.isBazaarVoiceAccepted()) {
                        AlertDialog.Builder(
                            getContext(),
                            R.style.Elsavia_AlertDialogTheme_PositiveButtonHighlighted
                        )
                            .setTitle(R.string.privacy_popin_title)
                            .setMessage(
                                getString(
                                    R.string.privacy_bazaar_voice_post_warning,
                                    getString(R.string.privacy_category_customer_relationship)
                                )
                            )
                            .setCancelable(true)
                            .setNeutralButton(R.string.later) { dialog, _ ->
                                dialog.dismiss()
                            }
                            .setPositiveButton(R.string.ok) { dialog, _ ->
                                dialog.dismiss()
                                // OK opens the privacy screen, not the review form, so the user
                                // has to start the review again after accepting.
                                deepLinkManager.navigate("privacy")
                            }
                            .show()

                        // Returning here keeps the dialog case from also opening the review form.
                        return true
                    } else {
                        goToPublishReview()
                    }
                }

                "publish_review" -> {
                    // "delivery_date" is read as a LocalDate and sent as an epoch day.
                    // "is_reviewable" defaults to true and "is_from_purchase" to false when the
                    // key is missing; both are null when arguments is null.
                    if (userRepo.isUserLogged) {
                        getNavController().navigate(
                            MainDestination.PublishReview(
                                productId = arguments?.getString("product_id"),
                                purchaseId = arguments?.getString("purchase_id"),
                                brand = arguments?.getString("product_brand"),
                                productName = arguments?.getString("product_name"),
                                thumbnailUrl = arguments?.getString("product_image"),
                                deliveryDate = arguments?.getLocalDate("delivery_date")?.toEpochDay(),
                                isReviewable = arguments?.getBoolean("is_reviewable", true),
                                isFromPurchase = arguments?.getBoolean("is_from_purchase", false)
                            )
                        )
                    } else {
                        // A logged-out user is sent to the identifier screen with the original
                        // arguments nested under "login_redirection_params" and "publish_review"
                        // as the redirect. That screen receives the arguments serialised as its
                        // workflow.
                        val bundle = Bundle().apply {
                            putString("login_redirection", "publish_review")
                            putBundle("login_redirection_params", arguments)
                        }
                        deepLinkManager.navigate("login_identifier", bundle)
                        return true
                    }
                }

                "login" -> {
                    // Requires arguments. The redirect Bundle is flattened into a key-to-value map
                    // and turned into JSON, then Uri-encoded. For example, a Bundle
                    // {purchase_id="P1"} becomes the encoded form of {"purchase_id":"P1"}.
                    arguments?.let {
                        getNavController().navigate(
                            MainDestination.Identifier(
                                isCheckout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    it.getParcelable("login_origin", AuthOrigin::class.java)
                                } else {
                                    it.getParcelable<Parcelable?>("login_origin") as? AuthOrigin
                                } == AuthOrigin.CHECKOUT,
                                workflow = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    it.getParcelable(
                                        "login_redirection_params",
                                        Bundle::class.java
                                    )
                                } else {
                                    // Bundle.get is the untyped getter, so the values keep
                                    // whatever types Gson can turn into JSON.
                                    it.getParcelable<Parcelable?>("login_redirection_params") as? Bundle
                                }?.let { bundle -> Uri.encode(Gson().toJson(bundle.keySet().associateWith { bundle.get(it) })) },
                                loginRedirect = it.getString("login_redirection")
                            )
                        )
                    }
                }
                "login_identifier" -> {
                    // Same mapping as "login", but null arguments are accepted: isCheckout becomes
                    // false, and workflow and loginRedirect become null.
                    getNavController().navigate(
                        MainDestination.Identifier(
                            workflow = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                arguments?.getParcelable("login_redirection_params", Bundle::class.java)
                            } else {
                                arguments?.getParcelable<Parcelable?>("login_redirection_params") as? Bundle
                            }?.let { bundle -> Uri.encode(Gson().toJson(bundle.keySet().associateWith { bundle.get(it) })) },
                            isCheckout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                arguments?.getParcelable("login_origin", AuthOrigin::class.java)
                            } else {
                                arguments?.getParcelable<Parcelable?>("login_origin") as? AuthOrigin
                            } == AuthOrigin.CHECKOUT,
                            loginRedirect = arguments?.getString("login_redirection")
                        )
                    )
                }
                // "register": the password screen in account-creation mode, which then opens the account form
                "login_password", "register" -> {
                    // "register" always sets isAccountCreation. "login_password" sets it only when
                    // "login_register" holds true.
                    getNavController().navigate(
                        MainDestination.LoginPassword(
                            emailOrPhone = arguments?.getString("login_identifier"),
                            password = arguments?.getString("login_password"),
                            isCheckout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                arguments?.getParcelable("login_origin", AuthOrigin::class.java)
                            } else {
                                arguments?.getParcelable<Parcelable?>("login_origin") as? AuthOrigin
                            } == AuthOrigin.CHECKOUT,
                            isAccountCreation = internalPath == "register" || arguments?.getBoolean("login_register") == true,
                            workflow = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                arguments?.getParcelable("login_redirection_params", Bundle::class.java)
                            } else {
                                arguments?.getParcelable<Parcelable?>("login_redirection_params") as? Bundle
                            }?.let { bundle -> Uri.encode(Gson().toJson(bundle.keySet().associateWith { bundle.get(it) })) },
                            loginRedirect = arguments?.getString("login_redirection")
                        )
                    )
                }
                "store_hours" -> {
                    // The store's extra info parcelable is sent as Uri-encoded JSON next to the
                    // plain store id.
                    getNavController().navigate(
                        MainDestination.StoreHours(
                            id = arguments?.getString("store_id"),
                            additionalInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                arguments?.getParcelable(
                                    "store_additional_info",
                                    StoreAdditionalInfo::class.java
                                )
                            } else {
                                arguments?.getParcelable<Parcelable?>("store_additional_info") as? StoreAdditionalInfo
                            }?.let { Uri.encode(Gson().toJson(it)) }
                        )
                    )
                }
                "forgot_password" -> {
                    // Only the identifier and the checkout flag are passed.
                    getNavController().navigate(
                        MainDestination.ForgotPassword(
                            emailOrPhone = arguments?.getString("login_identifier"),
                            isCheckout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                arguments?.getParcelable("login_origin", AuthOrigin::class.java)
                            } else {
                                arguments?.getParcelable<Parcelable?>("login_origin") as? AuthOrigin
                            } == AuthOrigin.CHECKOUT
                        )
                    )
                }
                "reset_password" -> {
                    // Same arguments as forgot_password. checkDeeplink also uses this path for
                    // password-reset links, with the email as "login_identifier".
                    getNavController().navigate(
                        MainDestination.ResetPassword(
                            emailOrPhone = arguments?.getString("login_identifier"),
                            isCheckout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                arguments?.getParcelable("login_origin", AuthOrigin::class.java)
                            } else {
                                arguments?.getParcelable<Parcelable?>("login_origin") as? AuthOrigin
                            } == AuthOrigin.CHECKOUT
                        )
                    )
                }
                "logout" -> {
                    // With a Bundle present, a missing "logout_redirect" reads as false. The
                    // redirect flag is therefore true only when arguments is null or the key holds
                    // true.
                    activity.logout(arguments?.getBoolean("logout_redirect") != false)
                }
                "webview" -> {
                    // Copies the "webview_*" keys into a new Bundle under the shorter keys that
                    // the web view screen's route builder reads.
                    arguments ?: return true
                    Bundle().apply {
                        // A getString with default "" is non-null for a missing key, so "url" is
                        // always set.
                        arguments.getString("webview_url", "")?.let {
                            putString("url", it)
                        }
                        arguments.getString("webview_title", null)?.let {
                            putString("title", it)
                        }

                        arguments.getString("webview_auth_username", null)?.let {
                            putString("auth_username", it)
                        }
                        arguments.getString("webview_auth_password", null)?.let {
                            putString("auth_password", it)
                        }

                        arguments.getString("webview_type_event", null)?.let {
                            putString("type_event", it)
                        }
                        arguments.getString("webview_params_event", null)?.let {
                            putString("params_event", it)
                        }

                        // The remaining flags default to false when absent, so the new Bundle
                        // always carries them.
                        putBoolean("is_caast", arguments.getBoolean("webview_is_caast", false))
                        val parcelableFeedbackProducts = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            arguments.getParcelable("webview_feedback_products", EMarketingSlot::class.java)
                        } else {
                            arguments.getParcelable<EMarketingSlot?>("webview_feedback_products") as? EMarketingSlot
                        }
                        parcelableFeedbackProducts?.let {
                            putParcelable("feedbackProducts", it)
                        }

                        // The older-API branch calls the untyped getParcelable; the safe cast
                        // drops a value of another type.
                        val parcelableBehavior =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                arguments.getParcelable("webview_behavior", Behavior::class.java)
                            } else {
                                arguments.getParcelable("webview_behavior") as? Behavior
                            }

                        parcelableBehavior?.let {
                            putParcelable("behavior", it)
                        }
                        // The PDF probe defaults to on, so a link is checked for a PDF redirect
                        // unless it sets "webview_check_pdf" to false.
                        val checkPdf=arguments.getBoolean("webview_check_pdf", true)
                        putBoolean("hide_navbar", arguments.getBoolean("webview_hide_navbar", false))
                        // Takes the three-argument displayWebView, which checks for Play Store,
                        // http, .pdf and a PDF redirect before pushing the WebView route.
                        displayWebView(arguments.getString("webview_url", "") , checkPdf, this)
                    }
                }
                "add_product_to_wishlist" -> {
                    // Requires arguments and a ProductItemList. Either one missing ends the case
                    // without navigating, while the query and index keys may be null.
                    arguments ?: return true

                    val productItemList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arguments.getParcelable("product_item_list", ProductItemList::class.java)
                    } else {
                        arguments.getParcelable<Parcelable?>("product_item_list") as? ProductItemList
                    }
                    val productQueryId = arguments.getString("product_algolia_query_id")
                    val indexName = arguments.getString("product_algolia_index_name")

                    productItemList ?: return true

                    getNavController().navigate(
                        MainDestination.AddProductToWishlist(
                            productListItem = productItemList,
                            productQueryId = productQueryId,
                            indexName = indexName
                        )
                    )
                }
                "wishlists" -> {
                    // The wishlist tab route is recorded for tracking before the screen opens; the
                    // inspiration flag is true only when set.
                    val shouldDisplayWishlistInspiration = arguments?.getBoolean("wishlists_display_inspiration") == true
                    tracking.updateShoppingToolRoute(ShoppingToolType.TABBAR_WISHLISTS)
                    getNavController().navigate(MainDestination.Wishlists(shouldDisplayWishlistInspiration))
                }
                "wishlist" -> {
                    // The id is parsed with toLong, so a non-numeric "wishlist_id" throws
                    // NumberFormatException; a missing id opens nothing.
                    arguments ?: return true
                    arguments.getString("wishlist_id")?.let {
                        getNavController().navigate(MainDestination.Wishlist(it.toLong()))
                    }
                }
                "gallery" -> {
                    // Media become a simple list serialised to JSON, or "[]" when absent. getInt
                    // gives 0 for a missing "index" and null only when arguments is null.
                    val medias = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arguments?.getParcelable("medias", MediaList::class.java)
                    } else {
                        arguments?.getParcelable<Parcelable?>("medias") as? MediaList
                    }

                    getNavController().navigate(
                        MainDestination.Gallery(
                            medias = Gson().toJson(medias?.toMediaItemSimpleList() ?: emptyList<MediaItemSimple>()),
                            index = arguments?.getInt("index")
                        )
                    )
                }
                "additional_info" -> {
                    getNavController().navigate(
                        MainDestination.AdditionalInfo(
                            arguments?.getString("title"),
                            arguments?.getString("label"),
                            arguments?.getString("description")
                        )
                    )
                }
                "scanner" -> {
                    getNavController().navigate(MainDestination.Scanner)
                }
                "product_reviews" -> {
                    // The product is sent as Uri-encoded JSON, or null when missing.
                    val product = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arguments?.getParcelable("product", ProductBase::class.java)
                    } else {
                        arguments?.getParcelable<Parcelable?>("product") as? ProductBase
                    }
                    getNavController().navigate(
                        MainDestination.ProductReviews(
                            product = product?.let { Uri.encode(Gson().toJson(it)) }
                        )
                    )
                }
                "chatbot" -> {
                    // Metadata goes as Uri-encoded JSON. The assistant type and page type are
                    // passed as parcelables, and the pim ids as a string list.
                    getNavController().navigate(
                        MainDestination.Chatbot(
                            metadata = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                arguments?.getParcelable("chatbot_metadata", ChatbotAssistantMetadata::class.java)
                            } else {
                                arguments?.getParcelable<Parcelable?>("chatbot_metadata") as? ChatbotAssistantMetadata
                            }?.let { Uri.encode(Gson().toJson(it)) },
                            pimIds = arguments?.getStringArrayList("chatbot_pimids"),
                            assistantType =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                arguments?.getParcelable("chatbot_assistant_type", ChatbotAssistantType::class.java)
                            } else {
                                arguments?.getParcelable("chatbot_assistant_type") as? ChatbotAssistantType
                            },
                            currentPageType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                arguments?.getParcelable("chatbot_current_page_type", ChatbotCurrentPageType::class.java)
                            } else {
                                arguments?.getParcelable("chatbot_current_page_type") as? ChatbotCurrentPageType
                            },
                            saveBuyingDate = arguments?.getString("chatbot_sav_buying_date")
                        )
                    )
                }
                "account" -> {
                    // displayAccountTab pushes Account on the current tab's controller rather than
                    // switching tabs through the root.
                    displayAccountTab()
                }
                "bundle_list" -> {
                    // Missing keys give an empty product id and a total of 0.
                    getNavController().navigate(
                        MainDestination.BundleList(
                            productId = arguments?.getString("sku_id", "") ?: "",
                            bundleTotal = arguments?.getInt("bundle_number", 0) ?: 0
                        )
                    )
                }
                "bundle" -> {
                    // Opens the product sheet in BUNDLE mode; the store id is always the empty
                    // string, and a missing product or offer id reads as "".
                    getNavController().navigate(
                        MainDestination.ProductSheet(
                            ProductSheetMode.BUNDLE,
                            productId = arguments?.getString("product_id",""),
                            productOfferId = arguments?.getString("product_offer_id", ""),
                            productQueryId = arguments?.getString("product_algolia_query_id"),
                            productAlgoliaIndexName = arguments?.getString("product_algolia_index_name"),
                            productStoreId = "",
                        )
                    )
                }
                "build" -> {
                    getNavController().navigate(MainDestination.Build)
                }
                "scanner_history" -> {
                    getNavController().navigate(MainDestination.ScannerHistory)
                }
                "buy_again" -> {
                    // Requires arguments; a missing list reaches displayBuyAgain as null and gives
                    // an empty id list.
                    arguments ?: return true
                    val productParcelableList= if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arguments.getParcelable("buy_again_product", ProductParcelableList::class.java)
                    } else {
                        arguments.getParcelable<Parcelable?>("buy_again_product") as? ProductParcelableList
                    }

                    displayBuyAgain(productParcelableList?.list)
                }
                "profile_address_delivery" -> {
                    getNavController().navigate(MainDestination.AccountAddressDelivery)
                }
                "profile_address_billing" -> {
                    getNavController().navigate(MainDestination.AccountAddressBilling)
                }
                "profile_addresses" -> {
                    // Same destination as displayAccountAddresses, pushed on the current tab's
                    // controller.
                    displayAccountAddresses()
                }
                "profile_details_identifier_email" -> {
                    getNavController().navigate(MainDestination.AccountDetailsIdentifierEmail)
                }
                "profile_details_identifier_phone" -> {
                    getNavController().navigate(MainDestination.AccountDetailsIdentifierPhone)
                }
                "profile_details_identifier_password" -> {
                    getNavController().navigate(MainDestination.AccountDetailsIdentifierPassword)
                }
                "profile_details_identifier" -> {
                    displayAccountDetailsIdentifier()
                }
                "profile_details" -> {
                    // "from_address" is true only when set; null arguments give false.
                    getNavController().navigate(MainDestination.AccountDetails(arguments?.getBoolean("from_address") == true))
                }
                "payment_methods" -> {
                    getNavController().navigate(MainDestination.PaymentMethods)
                }
                "notifications" -> {
                    displayNotifications()
                }
                "app_store_page" -> {
                    // Calls the activity's private displayAppStorePage, which opens the Play
                    // listing for the release package and the tester app otherwise.
                    this@MainActivity.displayAppStorePage()
                }
                "privacy" -> {
                    // The consent view is tracked with the first-launch flag before the privacy
                    // manager shows the screen.
                    val isFirstLaunch = arguments?.getBoolean("is_first_launch", false) ?: false
                    tracking.trackConsentView(isFirstLaunch)
                    privacyManager.displayPrivacy(this@MainActivity, isFirstLaunch)
                }
                "preferences" -> {
                    displayPreferences()
                }
                "share_product_event" -> {
                    // Missing strings become "" and a missing wishlist flag becomes false. The
                    // catalog value comes first in the route, ahead of the product id.
                    arguments ?: return true
                    val productId = arguments.getString("share_product_id")
                    val productCatalog1 = arguments.getString("share_product_cat1")
                    val productThumbnail = arguments.getString("share_product_thumbnail")
                    val isProductAddedInWishlist =
                        arguments.getBoolean("share_product_is_in_wishlist")

                    getNavController().navigate(
                        MainDestination.ShareProductEvent(
                            productCatalog1 ?: "",
                            productId ?: "",
                            productThumbnail
                                ?: "",
                            isProductAddedInWishlist
                        )
                    )

                }

                "loyalty_delete_payment_method" -> {
                    // Opens the deletion screen only when a PaymentMethodNavArg is present,
                    // passing it as Gson JSON.
                    val paymentMethod = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arguments?.getParcelable(
                            "payment_method",
                            PaymentMethodNavArg::class.java
                        )
                    } else {
                        arguments?.getParcelable<Parcelable?>("payment_method") as? PaymentMethodNavArg
                    }


                    paymentMethod?.let {
                        getNavController().navigate(
                            MainDestination.LoyaltyDeletePaymentMethod(
                                Gson().toJson(
                                    it
                                )
                            )
                        )
                    }
                }

                "barcode_display" -> {
                    // The default "" makes the Elvis return fire only for null arguments; the same
                    // barcode fills both route arguments.
                    val barcode = arguments?.getString("barcode", "") ?: return true
                    getNavController().navigate(MainDestination.PickupBarcode(barcode, barcode))
                }

                "purchase_list" -> {
                    // A logged-out user goes to login with "purchase_list" as the redirect; a
                    // logged-in user sees the list.
                    if (!userRepo.isUserLogged) {
                        val bundle = Bundle().apply {
                            putBoolean("login_register", false)
                            putParcelable("login_origin", AuthOrigin.NORMAL)
                            putString("login_redirection", "purchase_list")
                        }
                        deepLinkManager.navigate("login", bundle)
                    } else {
                        getNavController().navigate(MainDestination.PurchasesList)
                    }
                }

                "purchase_details" -> {
                    // Requires arguments. A logged-out user is sent to login with "purchase_list"
                    // as the redirect, so the purchase id is not carried into the login flow.
                    arguments ?: return true
                    val purchaseId = arguments.getString("purchase_id", "")
                    val isParent = arguments.getBoolean("is_parent")
                    val isPending = arguments.getBoolean("is_pending")

                    if (!userRepo.isUserLogged) {
                        val bundle = Bundle().apply {
                            putBoolean("login_register", false)
                            putParcelable("login_origin", AuthOrigin.NORMAL)
                            putString("login_redirection", "purchase_list")
                        }
                        deepLinkManager.navigate("login", bundle)
                        return true
                    }
                    getNavController().navigate(
                        MainDestination.PurchaseDetails(
                            purchaseId = purchaseId,
                            isParent = isParent,
                            isPending = isPending
                        )
                    )
                }
                "purchase_update_lvb" -> {
                    // A missing sale id becomes "".
                    arguments ?: return true
                    val saleId = arguments.getString("purchase_sale_id", "")

                    getNavController().navigate(MainDestination.PurchaseUpdateLVB(saleId))
                }

                "purchase_cancel_return" -> {
                    // isReturn is false unless "is_return" holds true.
                    val isReturn = arguments?.getBoolean("is_return") == true
                    getNavController().navigate(
                        MainDestination.PurchaseCancelOrReturn(
                            isReturn = isReturn
                        )
                    )
                }

                "product_review_details" -> {
                    // The review goes as Uri-encoded JSON and the pim id as a plain string.
                    getNavController().navigate(
                        MainDestination.ProductReview(
                            review = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                arguments?.getParcelable("review", ProductReview::class.java)
                            } else {
                                arguments?.getParcelable<Parcelable?>("review") as? ProductReview
                            }?.let { Uri.encode(Gson().toJson(it)) },
                            pimId = arguments?.getString("pim_id")
                        )
                    )
                }
                "mkp_seller_contact" -> {
                    // The thread id defaults to ""; the purchase and product ids may be null.
                    arguments ?: return true
                    val threadId = arguments.getString("mk_thread", "")
                    val purchaseId = arguments.getString("purchase_id")
                    val productId = arguments.getString("product_id")

                    getNavController().navigate(
                        MainDestination.MkpChat.createRoute(
                            threadId = threadId,
                            productId = productId,
                            purchaseId = purchaseId
                        )
                    )

                }
                "mkp_seller_review" -> {
                    // Both the purchase id and the seller name default to "".
                    arguments ?: return true
                    val purchaseId = arguments.getString("purchase_id", "")
                    val sellerName = arguments.getString("mkp_seller_name", "")

                    getNavController().navigate(
                        MainDestination.MkpRating(
                            purchaseId = purchaseId,
                            sellerName = sellerName
                        )
                    )

                }
                "favorite_seller" -> {
                    // The "seller_location" value fills sellerLocation; both strings default to
                    // "".
                    arguments ?: return true
                    val sellerName = arguments.getString("seller_name", "")
                    val sellerId = arguments.getString("seller_location", "")
                    getNavController().navigate(
                        MainDestination.FavoriteSeller(
                            sellerName = sellerName,
                            sellerLocation = sellerId
                        )
                    )
                }
                "chat" -> {
                    // Opens the chat with no prefill and with its warning shown.
                    openChatDialog()
                }

                // Durablife screens need a logged-in user, otherwise the Assist tab is selected
                "durablife_welcome" -> {
                    if (userRepo.isUserLogged) {
                        getNavController().navigate(MainDestination.Durablife.Welcome)
                    } else {
                        onTabSelected(NavBarItem.ASSIST)
                    }
                }
                "durablife_devices" -> {
                    if (userRepo.isUserLogged) {
                        getNavController().navigate(MainDestination.Durablife.Devices)
                    } else {
                        onTabSelected(NavBarItem.ASSIST)
                    }
                }
                "durablife_device_detail" -> {
                    // A missing product reference or sale id becomes "", while the support case id
                    // stays null.
                    if (userRepo.isUserLogged) {
                        getNavController().navigate(
                            MainDestination.Durablife.DeviceDetail(
                                productReference = arguments?.getString(
                                    "durablife_device_detail_product_reference", ""
                                ) ?: "",
                                saleId = arguments?.getString("durablife_device_detail_sale_id") ?: "",
                                supportCaseId = arguments?.getString("durablife_device_detail_support_case_id")
                            )
                        )
                    } else {
                        onTabSelected(NavBarItem.ASSIST)
                    }
                }

                "durablife_follow_up" -> {
                    // The follow-up is keyed by the folder id, which may be null.
                    if (userRepo.isUserLogged) {
                        getNavController().navigate(
                            MainDestination.Durablife.FollowUp(
                                callRequestId = arguments?.getString(
                                    "durablife_follow_up_folder_id"
                                )
                            )
                        )
                    } else {
                        onTabSelected(NavBarItem.ASSIST)
                    }
                }
                // CARTE DE FIDELITE
                "loyalty" -> {
                    // A logged-out user is sent to login with "loyalty" as the redirect, and
                    // nothing else happens in this call.
                    if (userRepo.isUserLogged.not()) {
                        val bundle = Bundle().apply {
                            putBoolean("login_register", false)
                            putParcelable("login_origin", AuthOrigin.NORMAL)
                            putString("login_redirection", "loyalty")
                        }
                        deepLinkManager.navigate("login", bundle)
                        return true
                    }
                    val loyalty = userRepo.loyalty
                    // The tracking source is the account home when the current tab shows Account,
                    // and the home page otherwise.
                    val page =
                        if (getNavController().isRoute(MainDestination.Account())) Page.AccountHome()
                        else Page.HOME
                    // The click is tracked only when the user's loyalty has a programme.
                    loyalty?.program?.let {
                        tracking.trackClickNavigation(
                            source = page,
                            clickName = "voir_mon_espace",
                            label = it.name,
                            category = "fidelite_hp",
                        )
                    }
                    val profile = userRepo.profile
                    // Order of choice: a professional profile gets an info web view; no loyalty
                    // data or no programme gets the club info web view; a deleted payment method
                    // gets the club screen with that flag; everyone else gets the plain club
                    // screen.
                    if (profile?.isProfessional() == true) {
                        getNavController().navigate(
                            MainDestination.WebView(
                                title = getContext().getString(R.string.account_discover_club_infinity),
                                url = getContext().getString(R.string.webview_inifinity_smartphone),
                            )
                        )
                    } else if (loyalty == null || loyalty.isNoProgram) {
                        getNavController().navigate(
                            MainDestination.WebView(
                                title = getContext().getString(R.string.loyalty_entry),
                                url = getContext().getString(R.string.my_club_info_webview_url),
                            )
                        )
                    } else if (arguments?.getBoolean("payment_method_deleted") == true) {
                        // Popping any existing ClubLoyalty entry, inclusive, replaces it, so the
                        // flagged screen does not stack on an older one.
                        getNavController().navigate(MainDestination.ClubLoyalty(paymentDeleted = true)) {
                            popUpTo(MainDestination.ClubLoyalty()) {
                                inclusive = true
                            }
                        }
                    } else {
                        getNavController().navigate(MainDestination.ClubLoyalty())
                    }
                }

                "infinity" -> {
                    // If subscriptions are only in store, the store URL is opened as a link with
                    // this displayer, and nothing opens when that URL is null. Otherwise the
                    // user's programme chooses the loyalty page or the contract page, each
                    // launched on lifecycleScope.
                    infinityRepo.isSubscriptionOnlyInStore {
                        if (it) {
                            infinityRepo.subscriptionInStoreURL?.let {
                                deepLinkManager.open(Uri.parse(it), this)
                            }
                        } else {
                            val loyalty = userRepo.loyalty
                            if (loyalty?.program == ProgramLoyalty.INFINITY) {
                                lifecycleScope.launch {
                                    showInfinityLoyaltyPage(this@MainActivity)
                                }
                            } else {
                                lifecycleScope.launch {
                                    showInfinityContractPage(this@MainActivity)
                                }
                            }
                        }
                    }

                }

                "apple_care_plus_active_contracts" -> {
                    // The active contracts parcelable is sent as Uri-encoded JSON, or null when
                    // missing.
                    getNavController().navigate(
                        MainDestination.AppleCarePlusActiveContracts(
                            contracts = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                arguments?.getParcelable("insurance_apple_care_contracts", InsuranceAppleCareContracts::class.java)
                            } else {
                                arguments?.getParcelable<Parcelable?>("insurance_apple_care_contracts") as? InsuranceAppleCareContracts
                            }?.let { Uri.encode(Gson().toJson(it)) }
                        )
                    )
                }

                "apple_care_plus_inactive_contracts" -> {
                    getNavController().navigate(MainDestination.AppleCarePlusInactiveContracts)
                }

                "infinity_closed" -> {
                    // Requires arguments; the contracts string is passed as is, and nothing opens
                    // when it is missing.
                    arguments ?: return true
                    val contracts = arguments.getString("infinity_contracts")
                    contracts?.let {
                        getNavController().navigate(
                            MainDestination.InfinityClosedContracts(it)
                        )
                    }
                }

                "delete_account" -> {
                    displayAccountDelete()
                }
//              DELIVERY FORM
                "delivery_form" -> {
                    // A missing invoice list becomes an empty list; the order id and address are
                    // passed as nullable strings.
                    getNavController().navigate(
                        MainDestination.DeliveryForm(
                            invoiceUrls = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                arguments?.getParcelable("invoice_urls", InvoiceUrlList::class.java)
                            } else {
                                arguments?.getParcelable<Parcelable>("invoice_urls") as? InvoiceUrlList
                            }?.invoiceUrls.orEmpty(),
                            orderId = arguments?.getString("order_id"),
                            address = arguments?.getString("address")
                        )
                    )
                }
                "privacy_optout" -> {
                    getNavController().navigate(MainDestination.PrivacyOptOut)
                }
                "onboarding" -> {
                    // Popping Splash inclusive removes it, so back from onboarding does not return
                    // to the splash screen.
                    getNavController().navigate(MainDestination.Onboarding) {
                        popUpTo(MainDestination.Splash) { inclusive = true }
                    }
                }
                // Gestion des consentements
                "consents" -> {
                    getNavController().navigate(MainDestination.Agreement)
                }

                "app_review_request" -> {
                    // Uses the Play Core in-app review API: the flow is launched only after a
                    // successful request, and a failed request is dropped without a message.
                    val manager = ReviewManagerFactory.create(this@MainActivity)
                    manager.requestReviewFlow()
                        .addOnCompleteListener {
                            if (it.isSuccessful) {
                                // Launch the review flow once the request succeeded
                                manager.launchReviewFlow(this@MainActivity, it.result)
                            }
                        }

                }

                "contact" -> {
                    getNavController().navigate(MainDestination.ContactUs.Main)
                }

                "app_lock" -> {
                    // Requires arguments and an AppLockMessage; without the message nothing opens.
                    arguments ?: return true
                    val message = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arguments.getParcelable("app_lock_message", AppLockMessage::class.java)
                    } else {
                        arguments?.getParcelable<Parcelable?>("app_lock_message") as? AppLockMessage
                    }
                    message?.let { getNavController().navigate(MainDestination.AppLock(it)) }
                }
                "authorization" -> {
                    // skipLoginWorkflow is true only when "workflow_skip" holds true; the workflow
                    // is sent as Uri-encoded JSON.
                    getNavController().navigate(
                        MainDestination.Authorization(
                            workflow = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                arguments?.getParcelable("workflow", LoginWorkflow::class.java)
                            } else {
                                arguments?.getParcelable<Parcelable?>("workflow") as? LoginWorkflow
                            }?.let { Uri.encode(Gson().toJson(it)) },
                            skipLoginWorkflow = arguments?.getBoolean("workflow_skip") == true
                        )
                    )
                }
                "valid_email" -> {
                    // The validation source is passed as a parcelable, alongside the workflow JSON
                    // and the login identifier.
                    getNavController().navigate(
                        MainDestination.ValidationEmail(
                            workflow = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                arguments?.getParcelable("workflow", LoginWorkflow::class.java)
                            } else {
                                arguments?.getParcelable<Parcelable?>("workflow") as? LoginWorkflow
                            }?.let { Uri.encode(Gson().toJson(it)) },
                            validationSource = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                arguments?.getParcelable(
                                    "validation_source",
                                    IdValidationSource::class.java
                                )
                            } else {
                                arguments?.getParcelable<Parcelable?>("validation_source") as? IdValidationSource
                            },
                            loginIdentifier = arguments?.getString("login_identifier"),
                        )
                    )
                }
                "valid_code" -> {
                    // Same arguments as valid_email, for the code-entry screen.
                    getNavController().navigate(
                        MainDestination.ValidationCode(
                            workflow = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                arguments?.getParcelable("workflow", LoginWorkflow::class.java)
                            } else {
                                arguments?.getParcelable<Parcelable?>("workflow") as? LoginWorkflow
                            }?.let { Uri.encode(Gson().toJson(it)) },
                            validationSource = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                arguments?.getParcelable(
                                    "validation_source",
                                    IdValidationSource::class.java
                                )
                            } else {
                                arguments?.getParcelable<Parcelable?>("validation_source") as? IdValidationSource
                            },
                            loginIdentifier = arguments?.getString("login_identifier"),
                        )
                    )
                }
                "change_password" -> {
                    // Requires arguments; a missing identifier becomes "".
                    arguments ?: return true
                    val loginIdentifier = arguments.getString("login_identifier")
                    getNavController().navigate(
                        MainDestination.ChangePassword(
                            loginIdentifier = loginIdentifier ?: ""
                        )
                    )
                }
                "profile_completed" -> {
                    getNavController().navigate(
                        MainDestination.CompletedAccount(
                            workflow = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                arguments?.getParcelable("workflow", LoginWorkflow::class.java)
                            } else {
                                arguments?.getParcelable<Parcelable?>("workflow") as? LoginWorkflow
                            }?.let { Uri.encode(Gson().toJson(it)) },
                        )
                    )
                }
                "infinity_offers" -> {
                  // Hands over to the activity's displayInfinityOffers, which may go through login
                  // first.
                  this@MainActivity.displayInfinityOffers()
                }
                "store_additional_info" -> {
                    // The additional info and the event list are each sent as Uri-encoded JSON, or
                    // null when absent.
                    getNavController().navigate(
                        MainDestination.StoreAdditionalInfos(
                            additionalInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                arguments?.getParcelable("store_additional_info", StoreAdditionalInfo::class.java)
                            } else {
                                arguments?.getParcelable<Parcelable?>("store_additional_info") as? StoreAdditionalInfo
                            }?.let { Uri.encode(Gson().toJson(it)) },
                            storeLocalEvents = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                arguments?.getParcelableArrayList("store_local_events", StoreLocalEvent::class.java)
                            } else {
                                arguments?.getParcelableArrayList<Parcelable?>("store_local_events")
                            }?.let { Uri.encode(Gson().toJson(it)) }
                        )
                    )
                }
                "store_event" -> {
                    getNavController().navigate(
                        MainDestination.StoreEvent(
                            storeLocalEvent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                arguments?.getParcelable("store_local_event", StoreLocalEvent::class.java)
                            } else {
                                arguments?.getParcelable<Parcelable?>("store_local_event") as? StoreLocalEvent
                            }?.let { Uri.encode(Gson().toJson(it)) },
                            )
                    )
                }
                "custom_tab" -> {
                    // Requires arguments and opens the URL in a Custom Tab on the activity,
                    // outside the navigation graph.
                    arguments ?: return true
                    val url = arguments.getString("webview_url","")
                    val customTabsIntent = CustomTabsIntent.Builder().build()
                    customTabsIntent.launchUrl(activity, Uri.parse(url))
                }
                "loyaltyBarcode" -> {
                    getNavController().navigate(MainDestination.LoyaltyBarcode)
                }

                "comparator_details" -> {
                    // The comparison parcelable and the list name are passed to Comparator's own
                    // route builder.
                    getNavController().navigate(
                        MainDestination.Comparator.createRoute(
                            productsComparison = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                arguments?.getParcelable("product_comparison", ProductsComparison::class.java)
                            } else {
                                arguments?.getParcelable<Parcelable?>("product_comparison") as? ProductsComparison
                            },
                            listName = arguments?.getString("list_name_comparison")
                        )
                    )
                }

                else -> {}
            }

            // Reached by every case that does not return early, including unknown paths, so the
            // caller always sees the path as handled.
            return true
        }

        // Forwards to the nav-bar view model through the activity.
        override fun updateNavBar(show: Boolean): Boolean {
            this@MainActivity.updateNavBar(show)
            return true
        }

        override val isNavBarVisible: Boolean
            get() = this@MainActivity.isNavBarVisible()

        // Goes through the OnBackPressedDispatcher, so registered back callbacks handle it before
        // the activity's default back behaviour.
        override fun back(): Boolean {
            activity.onBackPressedDispatcher.onBackPressed()
            return true
        }
    }

    /**
     * Read from navBarViewModel, which the destination listener in onCreate and onTabSelected
     * update.
     */
    private val currentTab : NavBarItem
        get() {
            return navBarViewModel.uiState.value.selectedItem
        }

    // Returns the navigation controller of the currently selected tab
    internal fun getNavController(): NavController =
        when(currentTab) {
            // The four tab items map to their own controllers; any other item, such as AI, falls
            // back to the root controller.
            NavBarItem.HOME -> homeNavController
            NavBarItem.CATALOG -> catalogNavController
            NavBarItem.ASSIST -> assistNavController
            NavBarItem.CART -> cartNavController
            else -> navController
        }

    /**
     * WEBVIEW is the only mode, and its fields are passed to the seven-argument displayWebView;
     * the message field is not among them.
     */
    private fun applyDisplayMode(displayMode: DisplayMode) =
        when (displayMode) {
            is DisplayMode.WEBVIEW -> displayWebView(
                displayMode.url,
                displayMode.title,
                displayMode.isCaast,
                displayMode.typeEvent,
                displayMode.paramsEvent,
                displayMode.checkPdfUrl,
                displayMode.hideNavBar
            )
        }

    /**
     * Order of setup: edge-to-edge, Compose content, the app icon change schedule, EventBus
     * registration, the launcher shortcut, main content after the privacy SDK is ready, the cart
     * fetch, and finally the launch intent kept for later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContent {
            // The root controller, remembered across recompositions, switches between the five tab
            // destinations.
            val controller = rememberNavController()
            // Keeps the selected nav bar tab in sync with the current destination
            val tabChangeListener =
                remember(controller, this@MainActivity) {
                    // Maps the root's current route to a tab; routes that match nothing leave the
                    // selection unchanged. Both Cart and EmptyCart select CART.
                    NavController.OnDestinationChangedListener { _, _, _ ->
                        val tab =
                            when {
                                controller.isRoute(MainDestination.Home.route) -> NavBarItem.HOME
                                controller.isRoute(MainDestination.Catalog().route) -> NavBarItem.CATALOG
                                controller.isRoute(MainDestination.Durablife.Welcome.route) -> NavBarItem.ASSIST
                                controller.isRoute(MainDestination.Cart().route) ||
                                    controller.isRoute(MainDestination.EmptyCart.route) -> NavBarItem.CART
                                else -> null
                            }
                        if (tab != null) {
                            navBarViewModel.selectItem(tab)
                        }
                    }
                }
            // The listener is added, and the field assigned, during composition, so navController
            // exists only once setContent's content has first composed.
            controller.addOnDestinationChangedListener(tabChangeListener)
            navController = controller

            // Provides the root controller and the bar and snackbar configs to every screen below.
            CompositionLocalProvider(
                LocalNavController provides navController,
                LocalTopBarConfig provides rememberTopBarConfig(),
                LocalBottomBarConfig provides rememberBottomBarConfig(),
                LocalSnackBarHostConfig provides rememberSnackBarHostConfig(),
            ) {
                val topBarConfig = LocalTopBarConfig.current
                val bottomBarConfig = LocalBottomBarConfig.current
                val snackBarHostConfig = LocalSnackBarHostConfig.current

                ElsaviaDSTheme {
                    val getDsColors = MaterialTheme.dsColorsV2
                    Scaffold(
                        topBar = {
                            AnimatedVisibility(
                                visible = topBarConfig.visible.value,
                                enter = slideInVertically(animationSpec = tween()) { -it },
                                exit = slideOutVertically(animationSpec = tween()) { -it },
                            ) {
                                // Draws whichever top-bar composable the current screen stored in
                                // topBarConfig; the bar slides in and out by its full height from
                                // above.
                                topBarConfig.topBar.value(
                                    TopBar,
                                )
                            }
                        },
                        bottomBar = {
                            AnimatedVisibility(
                                visible = bottomBarConfig.visible.value,
                                enter =
                                    slideInVertically(animationSpec = tween()) {
                                        // it is the bar's full height, so the bottom bar slides in
                                        // from just below the screen edge.
                                        it
                                    },
                                exit =
                                    slideOutVertically(animationSpec = tween()) {
                                        it
                                    },
                            ) {
                                val uiState by navBarViewModel.uiState.collectAsStateWithLifecycle()
                                // A tapped tab is tracked before onTabSelected changes the
                                // navigation.
                                NavBar(
                                    state = uiState,
                                    onItemSelected = { tab ->
                                        navBarViewModel.trackNavBarNavigation(tab)
                                        onTabSelected(tab)
                                    },
                                    onDismissToolTip = { navBarViewModel.hideToolTipVisibility() },
                                )
                                // Keyed on Unit, the effect starts when the bar enters
                                // composition. Because AnimatedVisibility removes hidden content,
                                // hiding and showing the bar starts observeNavBar again.
                                LaunchedEffect(Unit) { observeNavBar(this@MainActivity) }
                            }
                        },
                        snackbarHost = {
                            snackBarHostConfig.snackBar.value()
                        },
                        containerColor = getDsColors.white,
                    ) { contentPadding ->
                        val topPadding = if (topBarConfig.visible.value) contentPadding.calculateTopPadding() else 0.dp
                        // 16dp is taken off the scaffold's bottom padding, and a hidden bar or a
                        // result of zero or less gives 0. For example, 80dp gives 64dp, and 12dp
                        // gives 0dp.
                        val bottomPadding =
                            (contentPadding.calculateBottomPadding() - 16.dp).takeIf { bottomBarConfig.visible.value && it > 0.dp } ?: 0.dp
                        // The same modifier is passed to every tab host; the remembered graph is
                        // rebuilt when it changes.
                        val modifier =
                            Modifier.padding(
                                top = topPadding,
                                bottom = bottomPadding,
                            )

                        // This shadows the field and reads the controller provided through
                        // LocalNavController above.
                        val navController = LocalNavController.current
                        // Set up navigation host
                        val graph: NavGraphBuilder.() -> Unit =
                            remember(this, modifier) {
                                {
                                    // Each tab destination builds its own controller with a
                                    // bottom-sheet navigator and stores it in the activity field
                                    // before the host uses it, so getNavController sees the tab
                                    // that composed last.
                                    composable<MainDestination.Home> {
                                        val navBottomSheet = rememberBottomSheetNavigator()
                                        homeNavController = rememberNavController(navBottomSheet)
                                        ModalBottomSheetLayout(navBottomSheet) {
                                            homeNavHost(
                                                modifier = modifier,
                                                activity = this@MainActivity,
                                            )
                                        }
                                    }

                                    // The catalog route's arguments, such as universe and redirect
                                    // product, become the start destination of the catalog host.
                                    composable<MainDestination.Catalog> {
                                        val catalogRoute = it.toRoute<MainDestination.Catalog>()
                                        val navBottomSheet = rememberBottomSheetNavigator()
                                        catalogNavController = rememberNavController(navBottomSheet)
                                        ModalBottomSheetLayout(navBottomSheet) {
                                            catalogNavHost(
                                                modifier = modifier,
                                                activity = this@MainActivity,
                                                catalog = catalogRoute,
                                            )
                                        }
                                    }

                                    // The Welcome route backs the ASSIST tab and also starts that
                                    // tab's host.
                                    composable<MainDestination.Durablife.Welcome> {
                                        val welcomeRoute = it.toRoute<MainDestination.Durablife.Welcome>()
                                        val navBottomSheet = rememberBottomSheetNavigator()
                                        assistNavController = rememberNavController(navBottomSheet)
                                        ModalBottomSheetLayout(navBottomSheet) {
                                            welcomeNavHost(
                                                modifier = modifier,
                                                activity = this@MainActivity,
                                                welcome = welcomeRoute,
                                            )
                                        }
                                    }

                                    // Cart and EmptyCart both write cartNavController, so its
                                    // start route shows which of the two the cart host last built.
                                    composable<MainDestination.Cart> {
                                        val cartRoute = it.toRoute<MainDestination.Cart>()
                                        val navBottomSheet = rememberBottomSheetNavigator()
                                        cartNavController = rememberNavController(navBottomSheet)
                                        ModalBottomSheetLayout(navBottomSheet) {
                                            cartNavHost(
                                                modifier = modifier,
                                                activity = this@MainActivity,
                                                cart = cartRoute,
                                            )
                                        }
                                    }

                                    // The empty cart host starts at EmptyCart; onTabSelected picks
                                    // this destination for a logged-out user with an empty cart.
                                    composable<MainDestination.EmptyCart> {
                                        val navBottomSheet = rememberBottomSheetNavigator()
                                        cartNavController = rememberNavController(navBottomSheet)
                                        ModalBottomSheetLayout(navBottomSheet) {
                                            emptyCartNavHost(
                                                modifier = modifier,
                                                activity = this@MainActivity,
                                            )
                                        }
                                    }
                                }
                            }
                        // The root graph declares only the five tab destinations and starts at
                        // Home.
                        NavHost(
                            navController = navController,
                            startDestination = MainDestination.Home,
                            builder = graph,
                        )

                        // Starts observing the host once per composition of the scaffold's
                        // content.
                        LaunchedEffect(Unit) {
                            observeNavHost(this@MainActivity)
                        }
                    }
                }
            }
        }

        // Schedules the app icon change with this activity's class name.
        AppIconChangeReceiver.scheduleAppIconChange(this, componentName.className)

        // Registration lets onMessageEvent receive CartUpdatedEvent on the main thread.
        registerToEventBus()

        loginWorkflowManager.setShortcut(context)

        // prepareMainContent runs on the main dispatcher only after the privacy SDK reports ready.
        MainScope().launch {
            privacyManager.waitForSdkReady()
            withContext(Dispatchers.Main) {
                prepareMainContent(this@MainActivity)
            }
        }

        // The cart is fetched once per creation, and the count reaches the badge through
        // CartUpdatedEvent.
        mainViewModel.fetchCartItems()

        // The launch intent is handled like onNewIntent's: navigation is not ready yet, so it is
        // kept for onNavReady.
        pendingIntent = intent
    }

    /**
     * Binds the catalog host to the controller that the Catalog destination has just assigned,
     * with the route as its start.
     */
    @androidx.compose.runtime.Composable
    private fun catalogNavHost(
        modifier: Modifier,
        activity: MainActivity,
        catalog: MainDestination.Catalog,
    ) = MainNavHost(
        modifier = modifier,
        controller = activity.catalogNavController,
        startDestination = catalog,
    )

    /**
     * The home host starts at Splash, not at Home; the "onboarding" path later pops Splash away.
     */
    @androidx.compose.runtime.Composable
    private fun homeNavHost(
        modifier: Modifier,
        activity: MainActivity,
    ) = MainNavHost(
        modifier = modifier,
        controller = activity.homeNavController,
        startDestination = MainDestination.Splash,
    )

    /**
     * Binds the assistance host to the Welcome route that the ASSIST tab's destination passes in.
     */
    @androidx.compose.runtime.Composable
    private fun welcomeNavHost(
        modifier: Modifier,
        activity: MainActivity,
        welcome: MainDestination.Durablife.Welcome,
    ) = MainNavHost(
        modifier = modifier,
        controller = activity.assistNavController,
        startDestination = welcome,
    )

    /**
     * Binds the cart host to the Cart route, which carries the optional return URL.
     */
    @androidx.compose.runtime.Composable
    private fun cartNavHost(
        modifier: Modifier,
        activity: MainActivity,
        cart: MainDestination.Cart,
    ) = MainNavHost(
        modifier = modifier,
        controller = activity.cartNavController,
        startDestination = cart,
    )

    /**
     * Shares cartNavController with the Cart host but starts at EmptyCart.
     */
    @androidx.compose.runtime.Composable
    private fun emptyCartNavHost(
        modifier: Modifier,
        activity: MainActivity,
    ) = MainNavHost(
        modifier = modifier,
        controller = activity.cartNavController,
        startDestination = MainDestination.EmptyCart,
    )

    /**
     * Both delegate to navBarViewModel, which holds the bar's visibility.
     */
    fun updateNavBar(isVisible: Boolean) = navBarViewModel.changeVisibility(isVisible)
    fun isNavBarVisible(): Boolean = navBarViewModel.isNavBarVisible()

    /**
     * A new intent is handled at once when navigation is ready; otherwise it replaces any intent
     * already waiting in pendingIntent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Timber.d("onNewIntent: $intent")
        if (navIsReady) {
            handleDeeplink(intent)
        } else {
            Timber.d("Compose navigation is not ready, delay intent handling")
            pendingIntent = intent
        }
    }

    /**
     * Check deeplink and then assign intent to Activity
     */
    internal fun handleDeeplink(intent: Intent) {
        // checkDeeplink reports true when a link took over the display. Otherwise a "display_mode"
        // extra is applied once. In both cases the intent becomes the activity's intent, and an
        // ActivityIntentEvent is posted.
        checkDeeplink(intent) {
            // If we get data then no display needed
            if (!it) {
                val bundle: Bundle? = intent.extras
                if (bundle != null) {
                    // Uses the literal value 33, the TIRAMISU level used elsewhere, to choose the
                    // typed getParcelable.
                    val displayMode: DisplayMode? = if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getParcelable("display_mode", DisplayMode::class.java)
                    } else {
                        bundle.getParcelable<Parcelable>("display_mode") as? DisplayMode
                    }
                    displayMode?.let { dm ->
                        applyDisplayMode(dm)
                        // Removing the extra after use keeps a later handling of the same intent,
                        // such as the event onResume posts, from opening the web view again.
                        bundle.remove("display_mode")
                    }
                }
            }
            // Store deeplink for activity usage
            setIntent(intent)
            // Post event with the new intent
            EventBus.getDefault().post(ActivityIntentEvent(intent))
        }
    }

    /**
     * Handle intent as deeplink if data is not null
     */
    private fun checkDeeplink(
        intent: Intent,
        callback: (Boolean) -> Unit,
    ) {
        // With no data the callback receives false. A link on the checked host goes to AppsFlyer
        // and counts as handled, and its data stays on the intent. Other links have their data
        // cleared first, so the same link is not handled twice.
        intent.data?.let { uri ->
            if (uri.host == "brand.onelink.example") {
                AppsFlyerLib.getInstance().performOnDeepLinking(intent, this)
                return callback.invoke(true)
            }
            // Consume intent data
            intent.data = null

            val strippedUri = uri.buildUpon().clearQuery().build().toString()

            if (strippedUri == jaltaLiaRepo.resetPasswordRedirectUrl && uri.getQueryParameter("email")
                    ?.split("?")?.firstOrNull()
                    ?.takeIf { it.isNotBlank() } != null
            ) {
                // A logged-in user is sent to reset only when the email matches the profile's
                // login email. A mismatch falls through and the link is opened as a normal deep
                // link.
                if (userRepo.isUserLogged) {
                    // Check if email corresponds to user account
                    if (uri.getQueryParameter("email")?.split("?")?.firstOrNull() ==
                        userRepo.profile?.loginEmail()
                    ) {
                        intent.data = null
                        deepLinkManager.navigate(
                            "reset_password",
                            bundleOf(
                                "login_identifier" to uri.getQueryParameter("email")
                                    ?.split("?")?.firstOrNull(),
                            ),
                        )
                        return callback.invoke(true)
                    }
                } else {
                    // A logged-out user always goes to the reset screen with the email from the
                    // link.
                    intent.data = null
                    deepLinkManager.navigate(
                        "reset_password",
                        bundleOf(
                            "login_identifier" to uri.getQueryParameter("email")
                                ?.split("?")?.firstOrNull(),
                        ),
                    )
                    return callback.invoke(true)
                }
            }

            // Extract the referrer (if available)
            val extras = intent.extras
            // The referrer is read only when the intent has extras; otherwise it is null and
            // tracking records the link alone.
            val referrer: Uri? = if (extras != null) {
                if (Build.VERSION.SDK_INT >= 33) {
                    extras.getParcelable(Intent.EXTRA_REFERRER, Uri::class.java)
                } else {
                    extras.getParcelable<Parcelable>(Intent.EXTRA_REFERRER) as? Uri
                }
            } else {
                null
            }

            // A link is recorded for tracking only when no notification information is already
            // held, so an open from a notification is not overwritten.
            if (tracking.hasNotificationInfo().not()) {
                // Extract metas
                tracking.updateUniversalLink(
                    universalLink = uri.toString(),
                    referrer = referrer?.toString(),
                )
            }

            // Update NavbarVM before opening deeplink
            navBarViewModel.openFromDeepLink()
            // Handle deeplink directing it to correct screen
            deepLinkManager.open(
                uri = uri,
                displayer = displayer,
                null,
                fromWebview = false,
                isExternal = true,
                callback = callback,
            )
            // The callback now belongs to deepLinkManager.open, so this path must not also report
            // false below.
            return

        }
        // Reached only for an intent without data, such as the webView intent with its DisplayMode
        // extra.
        callback.invoke(false)
    }

    override fun onStart() {
        super.onStart()
        // The user's location is looked up on every start, on mainScope, as a computation request
        // named for its coroutine.
        mainScope.launchComputationRequest(
            coroutineName = "getUserLocationMain",
        ) {
            geoloc.getUserLocation(this@MainActivity, inStoreUseCase)
        }
    }

    override fun onResume() {
        super.onResume()
        // Posts the current intent again on every resume, so subscribers registered later still
        // receive it.
        EventBus.getDefault().post(ActivityIntentEvent(intent))
        // Update displayer
        deepLinkManager.displayer = displayer
        Timber.d("onResume : $intent")
        mainViewModel.registerToConsentsChange()
        // Keyboard open and close events go to the nav-bar view model, which can then react to the
        // keyboard.
        KeyboardVisibilityEvent.setEventListener(this) { isKeyboardOpen ->
            navBarViewModel.setKeyboardState(isKeyboardOpen)
        }
    }

    /**
     * Receives cart updates on the main thread; the badge is capped at 99, so a count of 120 shows
     * as 99.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CartUpdatedEvent) {
        val cart = event.cart
        navBarViewModel.setItemsInCart(minOf(cart.count, 99))
    }

    /**
     * The AI tab does not change the selection: it pushes the chatbot on the current tab's
     * controller, using metadata from mainViewModel.
     */
    fun onTabSelected(tab: NavBarItem) {
        if (tab == NavBarItem.AI) {
            val chatbotMetadata = mainViewModel.getChatbotMetadata()
            getNavController().navigate(
                route = MainDestination.Chatbot(
                    metadata = chatbotMetadata.metadata.encodeArg(),
                    pimIds = chatbotMetadata.pimIds,
                    assistantType = chatbotMetadata.assistantType,
                    currentPageType = chatbotMetadata.currentPageType,
                ),
            )
            return
        }

        // A logged-out user with an empty cart gets EmptyCart, and every other case gets Cart;
        // items without a case give null, and nothing happens for them.
        val dest: MainDestination? = when (tab) {
            NavBarItem.HOME -> MainDestination.Home
            NavBarItem.CATALOG -> MainDestination.Catalog()
            NavBarItem.ASSIST -> MainDestination.Durablife.Welcome
            NavBarItem.CART -> if (cartRepo.isCartEmpty() && userRepo.isUserLogged.not()) {
                MainDestination.EmptyCart
            } else {
                MainDestination.Cart()
            }

            else -> null
        }

        if (dest != null) {
            // Reselecting Home also asks the view model to scroll to the top, before the pop
            // below.
            if (tab == currentTab && tab == NavBarItem.HOME) {
                navBarViewModel.scrollToTop(true)
            }

            // The cart was reselected but its host started at the other cart route. For example,
            // the host was built on EmptyCart, and now Cart is due after items were added.
            val isBadCart = tab == currentTab &&
                tab == NavBarItem.CART &&
                cartNavController.graph.startDestinationRoute != dest.route

            // On reselection, ASSIST replaces Welcome with a fresh entry. CATALOG opens Search
            // when already at its root and otherwise pops back to it. The other tabs pop back to
            // their root.
            if (tab == currentTab && isBadCart.not()) {

                if (tab == NavBarItem.ASSIST) {
                    getNavController().navigate(
                        route = dest,
                    ) {
                        popUpTo(
                            dest,
                        ) {
                            inclusive = true
                        }
                        launchSingleTop = true
                    }
                } else if (tab == NavBarItem.CATALOG) {
                    val currentDestination = catalogNavController.currentDestination
                    if (currentDestination != null &&
                        catalogNavController.graph.startDestinationId == currentDestination.id
                    ) {
                        getNavController().navigate(
                            MainDestination.Search,
                        )
                    } else {
                        // Reselect current
                        getNavController().popBackStack(
                            route = dest,
                            inclusive = false,
                        )
                    }
                } else {
                    // Reselect current
                    getNavController().popBackStack(
                        route = dest,
                        inclusive = false,
                    )
                }
            } else {
                // Switching tabs on the root saves the stack of the tab being left and restores
                // the stack of the tab being opened, so each tab comes back where the user left
                // it.
                navController.navigate(
                    route = dest,
                ) {
                    // Launching fresh start destination tab
                    popUpTo(
                        id = navController.graph.startDestinationId,
                    ) {
                        saveState = true
                    }
                    launchSingleTop = true
                    restoreState = true
                }
            }
        }
    }

    fun displayAccountDetailsIdentifier() {
        getNavController().navigate(
            route = MainDestination.AccountDetailsIdentifier,
        )
    }

    fun displayNotifications() {
        getNavController().navigate(
            route = MainDestination.Notifications,
        )
    }

    fun displayAbout() {
        getNavController().navigate(
            route = MainDestination.About,
        )
    }

    fun displayPreferences() {
        getNavController().navigate(
            route = MainDestination.Settings,
        )
    }

    fun displayAccountAddresses() {
        getNavController().navigate(
            route = MainDestination.AccountAddresses,
        )
    }

    fun displayAccountDelete() {
        getNavController().navigate(
            route = MainDestination.AccountDelete,
        )
    }

    /**
     * Called when we need to display catalog from tabbar
     */
    fun displayCatalogTab() {
        // The tab-bar shopping-tool route is recorded before the catalog tab is selected, so the
        // tracking covers the visit.
        tracking.updateShoppingToolRoute(
            step = ShoppingToolType.TABBAR_PRODUCTS,
        )

        // Select catalog tab
        onTabSelected(
            tab = NavBarItem.CATALOG,
        )
    }

    fun displayAccountTab() {
        // Account is pushed on the current tab's controller, so it opens inside whichever tab is
        // selected.
        getNavController().navigate(
            MainDestination.Account(),
        )
    }

    fun displayBuyAgain(product: List<Product>?) {
        // A null list gives an empty id list, so BuyAgain still opens.
        val ids = product.orEmpty().map { it.id }
        getNavController().navigate(
            route = MainDestination.BuyAgain(
                pimIds = ids,
            )
        )
    }

    // The older screens' fragments ask the activity they run in for these (MvpScreenHost).

    override fun displayMyInfinity(anim: Boolean) {
        // The anim flag is ignored; the displayer opens the "infinity" path.
        displayer.displayMyInfinity()
    }

    /**
     * The root scope of the Koin container.
     */
    override val skope: Scope
        get() = getKoin().scopeRegistry.rootScope

    /** The session ended on the server: once the user acknowledges, the app goes back home. */
    override fun notifyUserOfForcedLogout() {
        // Not cancelable, so OK is the only way out, and it navigates home.
        AlertDialog.Builder(this)
            .setTitle(com.elsavia.catalog.R.string.error_technical_title)
            .setMessage(com.elsavia.catalog.R.string.error_forced_logout)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { _, _ -> deepLinkManager.navigate("home") }
            .show()
    }

    override fun showErrorAsPopup(@StringRes titleResId: Int, @StringRes messageResId: Int, alternative: Pair<String, Activity.() -> Unit>?) {
        // Resolves both resources and uses the String overload, so the alternative is handled the
        // same way.
        showErrorAsPopup(getString(titleResId), getString(messageResId), alternative)
    }

    /** The neutral button runs the alternative, when one is given. */
    override fun showErrorAsPopup(title: String?, message: CharSequence, alternative: Pair<String, Activity.() -> Unit>?) {
        val builder = AlertDialog.Builder(this).setTitle(title).setMessage(message)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
        alternative?.let { builder.setNeutralButton(it.first) { _, _ -> it.second(this) } }
        builder.show()
    }

    // What the older screens' fragments (BaseMainFragment) ask of the activity they run in: each opens
    // the screen the live app shows for it, through the internal paths the displayer routes (the ones
    // DeepLinkManager hands the app links to), or the app link itself (MainDisplayer).

    fun displayProduct(productId: String, storeId: String? = null) = displayer.displayProduct(productId, storeId)

    /**
     * Goes through the "search" path with "query", so it opens a term search.
     */
    fun displaySearch(query: String) = deepLinkManager.navigate("search", bundleOf("query" to query))

    /**
     * A path whose category has no slug gives "", which is passed on as the slug.
     */
    fun displayCategory(path: Category.Path) = displayCategory(path.category.siteUrlPathSlug ?: "")

    /** Facets and title travel in the category link, which the search reads back. */
    fun displayCategory(slug: String, facets: String?, title: String?) = displayer.displayCategory(slug, facets, title)

    fun displayCatalogTab(@Suppress("UNUSED_PARAMETER") createNew: Boolean) = displayCatalogTab()

    /**
     * Both are shorthands for updateNavBar with a fixed visibility.
     */
    fun dismissBottomBar() = updateNavBar(false)

    fun showBottomBar() = updateNavBar(true)

    /** The bars are drawn in Compose: there is no action bar. */
    val supportActionBar: ActionBar?
        get() = null

    // The older screens run as fragments over the content; back (the displayer's) pops them first.

    fun popCurrentScreen() = displayer.back()

    /**
     * commitAllowingStateLoss lets the removal run even after the activity has saved its state,
     * but then the removal may be missing from the saved state.
     */
    fun purge(fragment: Fragment) {
        supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }

    // The products comparator: its bar lies over the product list, the comparison opens the live comparator.

    fun showComparator(show: Boolean = true) {
        // The comparator views are looked up in the current view hierarchy; when a view is absent,
        // the safe call skips it.
        val visibility = if (show) View.VISIBLE else View.GONE
        findViewById<View>(com.elsavia.catalog.R.id.btnDisplayComparator)?.visibility = visibility
        findViewById<View>(com.elsavia.catalog.R.id.tvClearComparator)?.visibility = visibility
    }

    fun displayContentComparator() {
        findViewById<View>(com.elsavia.catalog.R.id.tvTitleComparator)?.visibility = View.VISIBLE
    }

    /**
     * A null comparedProducts gives an empty comparison, which is still opened.
     */
    fun displayComparator() =
        deepLinkManager.navigate("comparator_details", bundleOf("product_comparison" to ProductsComparison(comparedProducts.orEmpty())))

    fun displayAccountDetails() = deepLinkManager.navigate("profile_details")

    /**
     * A billing address opens the billing form, and any other type or a null address opens the
     * delivery form.
     */
    fun displayAccountAddressDetails(address: ProfileAddress?) = deepLinkManager.navigate(
        if (address?.addressType == ProfileAddressType.billing) "profile_address_billing" else "profile_address_delivery"
    )

    fun displayAgreement() = deepLinkManager.navigate("consents")

    fun displayContactUs() = deepLinkManager.navigate("contact")

    /** The contact screen gives the customer service's phone. */
    fun displayContactPhone() = deepLinkManager.navigate("contact")

    /** After-sales service: the assistance tab's welcome. */
    fun displayCustomerService() = deepLinkManager.navigate("durablife_welcome")

    /** The loyalty screen reads the user's programme itself. */
    fun displayLoyalty(@Suppress("UNUSED_PARAMETER") loyalty: ClubLoyalty?) = deepLinkManager.navigate("loyalty")

    /**
     * Each of these routes through deepLinkManager, so the login checks of displayInternal apply.
     */
    fun displayPurchases() = deepLinkManager.navigate("purchase_list")

    /** The purchases list holds every year. */
    fun displayPurchasesHistory(@Suppress("UNUSED_PARAMETER") year: Int, @Suppress("UNUSED_PARAMETER") history: IntArray) =
        deepLinkManager.navigate("purchase_list")

    /**
     * Only the id and the pending flag are sent, so the "purchase_details" case reads is_parent as
     * false.
     */
    fun displayPurchase(purchase: Purchase) =
        deepLinkManager.navigate("purchase_details", bundleOf("purchase_id" to purchase.id, "is_pending" to purchase.isPending))

    /**
     * Goes through MainDisplayer.displayOrder, which sends only the id.
     */
    fun displayPurchase(order: Order) = displayer.displayOrder(order.id)

    /**
     * The intervention's folder id fills the key that the "durablife_follow_up" case reads.
     */
    fun displayInterventionDetails(intervention: BLGDurabLifeSupportCase) =
        deepLinkManager.navigate("durablife_follow_up", bundleOf("durablife_follow_up_folder_id" to intervention.folderId))

    /** The intervention's follow-up, by its number, as its customer-care link opens it. */
    fun displayAftersalesInterventionDetails(intervention: AftersalesIntervention) = displayer.displayIntervention(intervention.number)

    /**
     * The live privacy screen, out of the first launch (so it can be left); its choices cover the highlights.
     * The callback runs once, when the user saves them.
     */
    override fun displayPrivacyPopin(
        @Suppress("UNUSED_PARAMETER") cancelable: Boolean,
        @Suppress("UNUSED_PARAMETER") highlights: List<PrivacyManager.PopinHighlight>,
        callback: (() -> Unit)?
    ) {
        // The listener is registered before the privacy screen opens. The flag lets the callback
        // run for the first consent change only, and later changes call the listener without
        // effect.
        callback?.let {
            var pending = true
            privacyManager.onConsentChange { if (pending) { pending = false; it() } }
        }
        deepLinkManager.navigate("privacy")
    }

    /**
     * The interface overload always passes isCaast false.
     */
    override fun displayUrl(url: String, title: CharSequence?) = displayUrl(url, title, false)

    fun displayStoresTab(@Suppress("UNUSED_PARAMETER") showArrow: Boolean = false) = displayer.displayStores()

    /** The stores screen locates the user itself. */
    fun displayStoreList(@Suppress("UNUSED_PARAMETER") suggestion: PlacesSuggestion) = displayer.displayStores()

    /**
     * Opens nothing, and returns null, when the item has no urlscheme_id.
     */
    fun displayMarketSpace(item: CarouselItem) = item.urlscheme_id?.let { displayer.displayMileRixItem(it) }

    /**
     * The resource overloads resolve their strings and reuse the String versions.
     */
    fun displayUrl(url: String, @StringRes title: Int) = displayUrl(url, getString(title))

    fun displayUrlExternal(@StringRes url: Int) = displayUrlExternal(getString(url))

    fun openPdf(@StringRes url: Int) = openPdf(Uri.parse(getString(url)))

    /**
     * Carried in the "display_mode" extra of a webView intent and applied by handleDeeplink.
     */
    sealed class DisplayMode:Parcelable {
        // The Parcelable implementation is generated by @Parcelize, so every field must be a type
        // it can write to a parcel.
        @Parcelize
        data class WEBVIEW(
            /**
             * App lock message tied to the web view, null if there is none
             */
            val message: AppLockMessage? = null,

            val url: String,
            val title: String? = null,
            val isCaast: Boolean = false,
            val typeEvent: String? = null,
            val paramsEvent: String? = null,
            val checkPdfUrl: Boolean = true,
            val hideNavBar: Boolean = false
        ) : DisplayMode()
    }

    /**
     * The category slug becomes a ProductSearch query of type "category" on the current tab's
     * controller.
     */
    internal fun displayCategory(slug: String) {
        getNavController().navigate(
            route = MainDestination.ProductSearch(
                searchType = "category",
                searchQuery = slug,
                searchSuggestionType = null,
                searchChoices = null
            )
        )
    }

    /**
     * Packs the fields into a Bundle under the same keys the three-argument overload reads back
     * when it builds the WebView route.
     */
    private fun displayWebView(url: String, title: String?, isCaast: Boolean, typeEvent: String?, paramsEvent: String?, checkPdfUrl: Boolean, hideNavBar: Boolean) {
        val bundle = bundleOf(
            "url" to url,
            "title" to title,
            "type_event" to typeEvent,
            "params_event" to paramsEvent,
            "is_caast" to isCaast,
            "hide_navbar" to hideNavBar
        )
        displayWebView(url, checkPdfUrl, bundle)
    }

    private fun displayWebView(url: String, checkPdfUrl: Boolean, bundle: Bundle) {
        // Intercept play store url to be displayed in apps store
        if(url.startsWith("https://play.google.com/store/apps/details")) {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
            }
            // Opens the listing in whatever app handles the https link.
            startActivity(intent)
            return
        }

        // Adresses autres que https ouvertes dans une fenêtre externe
        if(url.startsWith("http://")){
            // Logs a warning and opens the address outside the app.
            Timber.w(IllegalStateException("try to display $url"))
            displayUrlExternal(url)
            return
        }

        // liens de pdf ouverts dans le lecteur pdf
        if(url.endsWith(".pdf")) {
            // checkWebPath adjusts the address before it becomes the Uri passed to openPdf.
            openPdf(Uri.parse(url.checkWebPath()))
            return
        }

        // check if url redirect to a pdf before opening it
        if(checkPdfUrl) {
            // The check runs off the main thread; displayWebViewCoroutine then opens the PDF or
            // the web view on Dispatchers.Main.
            GlobalScope.launchApiRequest("checkPDFUrl") {
                displayWebViewCoroutine(url, bundle)
            }
            return
        }

        // Adresse ouverte dans la webview
        getNavController().navigate(
            route = MainDestination.WebView(
                title = bundle.getString("title"),
                url = url,
                typeEvent = bundle.getString("type_event"),
                paramsEvent = bundle.getString("params_event"),
                isCaast = bundle.getBoolean("is_caast"),
                hideNavbar = bundle.getBoolean("hide_navbar")
            )
        )
    }

    /**
     * Unlike displayWebView, this has no Play Store check and no PDF probe. A ".pdf" address goes
     * straight to a PDF viewer, and a failure shows a toast.
     */
    override fun displayUrl(url: String, title: CharSequence?, isCaast: Boolean) {
        if (url.startsWith("http://")) {
            Timber.w(IllegalStateException("try to display $url"))
            displayUrlExternal(url)
            return
        }
        if (url.endsWith(".pdf")) {
            // Any exception, such as no installed viewer, is logged and shown as a toast.
            try {
                val u = url.checkWebPath()
                val i = Intent(Intent.ACTION_VIEW)
                i.setDataAndType(Uri.parse(u), "application/pdf")
                startActivity(i)
            } catch (e: Exception) {
                Timber.w("Unable to open PDF : ${e.message}")
                longToast(getString(R.string.error_cannot_display_pdf))
            }
        } else {
            getNavController().navigate(
                route = MainDestination.WebView(
                    title = title?.toString(),
                    url = url,
                    isCaast = isCaast
                )
            )
        }
    }

    /**
     * The result is emitted as an AppEvent on a main-dispatcher coroutine, so code outside the
     * activity can handle it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        CoroutineScope(Dispatchers.Main).launch {
            emitAppEventUseCase(AppEvent.ActivityResultEvent(requestCode, resultCode, data))
        }
    }

    /**
     * The use is tracked and tagged before the chat manager opens the dialog with the same
     * prefill.
     */
    internal fun openChatDialog(prefill: String? = null, displayWarning: Boolean = true) {
        tracking.trackEventAPIPerformance(PerformancePaymentEventType.GUSTAVE_USE)
        tagChatOpening(prefill = prefill)
        chatManager.openChatDialog(this, prefill, displayWarning)
    }

    fun openPdf(file: File) {
        openPdf(BLGFileProvider.getUriForFile(file))
    }

    /**
     * NO_HISTORY keeps the viewer out of the back stack, and the read grant lets it open content
     * Uris. Any failure to start it is logged and shown as a toast.
     */
    internal fun openPdf(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/pdf")
        // Assigning flags replaces any earlier flags, so the grant must be added after it, as it
        // is.
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            startActivity(intent)
        } catch (exception: Exception) {
            Timber.w(exception, "error opening pdf ${uri.toString()}")
            longToast(getString(R.string.error_cannot_display_pdf))
        }
    }

    /**
     * The release package opens the market listing and, if no market app is found, the https
     * listing instead. Any other package launches the tester app, and every failure there,
     * including a missing launch intent, is logged and shown as a toast.
     */
    private fun displayAppStorePage() {
        // display app store page
        if (getPackageInfo().packageName == "fr.elsavia.application") {
            val uri: Uri = Uri.parse("market://details?id=fr.elsavia.application")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            // To count with Play market back stack, After pressing back button,
            // to taken back to our application, we need to add following flags to intent.
            goToMarket.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            )
            try {
                startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                Timber.w(e,"display App Store Page : page not found")
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=fr.elsavia.application")
                    )
                )
            }
        } else {
            try {
                startActivity(packageManager.getLaunchIntentForPackage("dev.firebase.appdistribution"))
            } catch (e: Throwable) {
                Timber.e(e,"error launching app tester")
                longToast("Une erreur est survenue avec AppTester")
            }
        }

    }

    /**
     * When the offer opens in the app, a user with both a token and a profile starts the
     * subscription and anyone else goes to login. Otherwise the external subscription page opens.
     */
    fun displayInfinityOffers() {
        infinityRepo.shouldOpenInApp { shouldOpenInApp ->
            if (shouldOpenInApp) {
                if (userRepo.token != null && userRepo.profile != null) {
                    startInfinitySubscription()
                } else {
                    val bundle = Bundle()
                    bundle.putBoolean("login_register", false)
                    deepLinkManager.navigate("login", bundle)
                }

            } else {
                displayInfinitySubscription(false)
            }
        }
    }

    /**
     * Asks shouldOpenInApp again, and an in-app answer displays the subscription inside an API
     * request on mainScope.
     */
    private fun startInfinitySubscription() {
        infinityRepo.shouldOpenInApp { shouldOpenInApp ->
            if (shouldOpenInApp) {
                mainScope.launchApiRequest("startInfinitySubscription") {
                    displayInfinitySubscription(true)
                }
                return@shouldOpenInApp
            }
            displayInfinitySubscription(false)
        }
    }

    /**
     * In-app shows the store URL when subscriptions are store-only and that URL exists, and the
     * subscription web view otherwise. Not in-app always opens the external web page.
     */
    internal fun displayInfinitySubscription(inapp: Boolean) {
        if (inapp) {
            infinityRepo.isSubscriptionOnlyInStore { onlyInStore ->
                val subscriptionInStoreURL = infinityRepo.subscriptionInStoreURL
                if (onlyInStore && subscriptionInStoreURL != null) {
                    // The single-argument call uses the interface's default title, null, and so
                    // reaches the three-argument displayUrl with isCaast false.
                    displayUrl(subscriptionInStoreURL)
                } else {
                    displayUrl(webviewUrl(R.string.webviews_infinity_subscribe))
                }
            }
        } else {
            displayUrlExternal(webHostUrl(R.string.webviews_infinity_subscribe))
        }
    }

    companion object {
        /**
         * The key of the DisplayMode extra that handleDeeplink reads and then removes.
         */
        private const val EXTRA_DISPLAY_MODE = "display_mode"

        /** Crée un intent à destination de l'activité dans le mode webview
         * @param url adresse de la page web à ouvrir
         * @param title titre de la page web à ouvrir
         */
        fun webView(context: Context, url: String, title: String? = null, isCaast: Boolean = false, typeEvent: String? = null, paramsEvent: String? = null, checkPdfUrl: Boolean = true, hideNavBar: Boolean = false): Intent {
            // The intent carries a DisplayMode extra and no data, so checkDeeplink reports false
            // and handleDeeplink applies the mode.
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("display_mode", DisplayMode.WEBVIEW(null, url, title, isCaast, typeEvent, paramsEvent, checkPdfUrl, hideNavBar))
            return intent
        }

        // Intents of the older screens: each opens the activity on the app link that DeepLinkManager
        // routes to that screen (handleDeeplink reads the intent's data).
        private fun appLink(context: Context, link: String): Intent =
            Intent(context, MainActivity::class.java).setData(Uri.parse("blgapp://$link"))

        // Facets "key~value|key~value" go as the site's "nav-filtre" segments, which the search reads back.
        private fun withFacets(path: String, facets: String?): String =
            facets?.takeIf { it.isNotBlank() }?.let { "$path/nav-filtre/" + it.split("|").joinToString("/") { Uri.encode(it, "~") } } ?: path

        fun home(context: Context) = appLink(context, "home")
        fun account(context: Context) = appLink(context, "account/home")
        fun cart(context: Context) = appLink(context, "cart")
        fun purchases(context: Context) = appLink(context, "purchase")
        fun stores(context: Context) = appLink(context, "stores")
        fun loyalty(context: Context) = appLink(context, "fidelity")
        fun myInfinity(context: Context) = appLink(context, "myinfinity")
        fun aftersales(context: Context) = appLink(context, "assistance")
        /**
         * The id is Uri-encoded, so reserved characters in it stay inside one path segment.
         */
        fun intervention(context: Context, id: String) = appLink(context, "customercare/" + Uri.encode(id))
        fun mileRix(context: Context, id: Int) = appLink(context, "espacemarket?id=$id")
        // The catalog link has no universe: the tab opens on its root, multimedia or not.
        fun catalog(context: Context, multimedia: Boolean = false) = appLink(context, "catalog")
        // The search screen titles the results itself, from the link.
        fun category(context: Context, slug: String, facets: String? = null, title: String? = null) =
            appLink(context, withFacets("catalog/c/" + Uri.encode(slug, "/"), facets))
        /**
         * The opeco is encoded whole, while the category slug above keeps "/", so "tv/oled"
         * becomes "catalog/c/tv/oled". Search sends only the encoded term: "smart tv" gives
         * "resultats?tr=smart%20tv".
         */
        fun opeco(context: Context, opeco: String, title: String? = null, facets: String? = null) =
            appLink(context, withFacets("catalog/opeco/" + Uri.encode(opeco), facets))
        // The results link takes the term alone.
        fun search(context: Context, term: String, facets: String? = null) = appLink(context, "resultats?tr=" + Uri.encode(term))
    }
}
