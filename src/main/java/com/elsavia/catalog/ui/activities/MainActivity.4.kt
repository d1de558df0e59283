package com.elsavia.catalog.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import com.appsflyer.AppsFlyerLib
import com.elsavia.core.nav.Displayer
import com.elsavia.core.ui.compose.navbar.NavBarItem
import com.elsavia.data.event.ActivityIntentEvent
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.repo.cart.CartUpdatedEvent
import com.elsavia.data.repo.tracking.ShoppingToolType
import com.elsavia.data.utils.launchComputationRequest
import com.elsavia.navigation.MainDestination
import com.elsavia.navigation.encodeArg
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class MainActivity : ElsaviaActivity() {

    private lateinit var cartNavController: NavHostController

    private lateinit var catalogNavController: NavHostController

    private lateinit var assistNavController: NavHostController

    private lateinit var homeNavController: NavHostController

    private lateinit var navController: NavHostController

    /**
     * Holds the one intent that arrived before navigation was ready; a newer intent replaces it.
     */
    var pendingIntent: Intent? = null

    /**
     * The lambdas are run when the displayer calls them, so the customer id reflects the profile
     * at that moment and is null when there is none.
     */
    private val displayer = Displayer(
        appScope = elsaviaScope,
        deeplinkNavigationManager = deepLinkManager,
        getAppsFlyerData = {
            GetAppsFlyerData.getData(this)
        },
        getCustomerId = {
            userRepo.profile?.customerId
        },
    )

    var navIsReady: Boolean = false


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

    @androidx.compose.runtime.Composable
    private fun homeNavHost(
        modifier: Modifier,
        activity: MainActivity,
    ) = MainNavHost(
        modifier = modifier,
        controller = activity.homeNavController,
        startDestination = MainDestination.Splash,
    )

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
     * Shares cartNavController with cartNavHost; only the start destination differs, which
     * isBadCart compares.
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

    fun updateNavBar(isVisible: Boolean) = navBarViewModel.changeVisibility(isVisible)
    fun isNavBarVisible(): Boolean = navBarViewModel.isNavBarVisible()

    /**
     * Until navIsReady is true the intent is only stored, and a later intent overwrites an earlier
     * one, so just the latest is kept for replay.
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
        checkDeeplink(intent) {
            // If we get data then no display needed
            if (!it) {
                val bundle: Bundle? = intent.extras
                if (bundle != null) {
                    // From API 33 the typed getParcelable is used; older versions use the untyped
                    // call, and the safe cast gives null for any other type.
                    val displayMode: DisplayMode? = if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getParcelable("display_mode", DisplayMode::class.java)
                    } else {
                        bundle.getParcelable<Parcelable>("display_mode") as? DisplayMode
                    }
                    displayMode?.let { dm ->
                        applyDisplayMode(dm)
                        // The extra is removed after use so that the stored intent does not apply
                        // the same display mode again.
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
                // A logged-in user is sent to reset only when the email matches their login;
                // otherwise the link falls through to the general deeplink handling below.
                if (userRepo.isUserLogged()) {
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
            // Same API 33 split as for display_mode; a non-Uri referrer becomes null.
            val referrer: Uri? = if (extras != null) {
                if (Build.VERSION.SDK_INT >= 33) {
                    extras.getParcelable(Intent.EXTRA_REFERRER, Uri::class.java)
                } else {
                    extras.getParcelable<Parcelable>(Intent.EXTRA_REFERRER) as? Uri
                }
            } else {
                null
            }

            // When tracking already holds notification info, the universal link is not recorded,
            // so that info stays as it is.
            if (tracking.hasNotificationInfo().not()) {
                // Extract metas
                tracking.updateUniversalLink(
                    deepLink = uri.toString(),
                    selectedContent = referrer?.toString(),
                )
            }

            // Update NavbarVM before opening deeplink
            navBarViewModel.openFromDeepLink()
            // Handle deeplink directing it to correct screen
            deepLinkManager.open(
                deepLink = uri,
                displayer = displayer,
                null,
                isAppNotInForeground = false,
                isClicked = true,
                callback = callback,
            )

        }
        // Reports false when the intent has no data, so handleDeeplink goes on to apply any
        // display_mode extra; the early returns above skip this call.
        callback.invoke(false)
    }

    override fun onStart() {
        super.onStart()
        mainScope.launchComputationRequest(
            id = "getUserLocationMain",
        ) {
            geoloc.getUserLocation(this@MainActivity, inStoreUseCase)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so subscribers get the current intent again each time.
        EventBus.getDefault().post(ActivityIntentEvent(intent))
        // Update displayer
        deepLinkManager.displayer = displayer
        Timber.d("onResume : $intent")
        mainViewModel.registerToConsentsChange()
        KeyboardVisibilityEvent.setEventListener(this) { isKeyboardOpen ->
            navBarViewModel.setKeyboardState(isKeyboardOpen)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CartUpdatedEvent) {
        val cart = event.cart
        // The badge is capped, e.g. 150 items show as 99.
        navBarViewModel.setItemsInCart(minOf(cart.count, 99))
    }

    fun onTabSelected(tab: NavBarItem) {
        // The AI tab always pushes the chatbot onto the current stack and never switches tabs.
        if (tab == NavBarItem.AI) {
            val chatbotMetadata = mainViewModel.chatbotMetadata
            getNavController().navigate(
                route = MainDestination.Chatbot(
                    metadata = chatbotMetadata.metadata.encodeArg(),
                    pimIds = chatbotMetadata.pimIds,
                    assistantType = chatbotMetadata.assistantType,
                    pageType = chatbotMetadata.currentPageType,
                ),
            )
            return
        }

        val dest: MainDestination? = when (tab) {
            NavBarItem.HOME -> MainDestination.Home
            NavBarItem.CATALOG -> MainDestination.Catalog()
            NavBarItem.ASSIST -> MainDestination.Durablife.Welcome
            // Guests with an empty cart get EmptyCart; a logged-in user always gets Cart.
            NavBarItem.CART -> if (cartRepo.isCartEmpty() && userRepo.isUserLogged().not()) {
                MainDestination.EmptyCart
            } else {
                MainDestination.Cart()
            }

            else -> null
        }

        if (dest != null) {
            // Home reselect scrolls to the top and then still pops back to Home below.
            if (tab == currentTab && tab == NavBarItem.HOME) {
                navBarViewModel.scrollToTop(true)
            }

            // Reselecting the cart when its host started on the other cart route (EmptyCart
            // against Cart) is handled like a tab switch, so the right screen is shown.
            val isBadCart = tab == currentTab &&
                tab == NavBarItem.CART &&
                cartNavController.graph.startDestinationRoute != dest.route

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
                    // Reselecting Catalog while on its root screen opens Search; otherwise the
                    // catalog stack is popped back to its root.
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
                // Saving and restoring state keeps each tab's own back stack across switches, and
                // launchSingleTop stops the same tab from being stacked twice.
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
        tracking.updateShoppingToolRoute(
            route = ShoppingToolType.TABBAR_PRODUCTS,
        )

        // Select catalog tab
        onTabSelected(
            tab = NavBarItem.CATALOG,
        )
    }

    fun displayAccountTab() {
        getNavController().navigate(
            MainDestination.Account(),
        )
    }

    fun displayBuyAgain(product: List<Product>?) {
        // A null list gives an empty id list rather than failing.
        val ids = product.orEmpty().map { it.id }
        getNavController().navigate(
            route = MainDestination.BuyAgain(
                pimIds = ids,
            )
        )
    }

}
