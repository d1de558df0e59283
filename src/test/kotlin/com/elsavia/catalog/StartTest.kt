package com.elsavia.catalog

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.elsavia.catalog.ui.activities.MainActivity
import com.elsavia.core.R
import com.elsavia.core.ui.compose.navbar.NavBarItem
import com.elsavia.navigation.MainDestination
import com.elsavia.data.AndroidKeyStoreStandIn
import com.elsavia.data.conf.BACKEND_STAND_IN_PROPERTY
import com.elsavia.data.db.RealtimeDB
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.R as QR
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxActivity
import com.quavitro.conversation.sdk.feature.conversation.SdkMessage
import com.quavitro.conversation.ui.models.MessageState
import com.quavitro.conversation.ui.views.ComposeView
import elsavia.backend.Backend
import java.io.File
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start as Android does it (AppStartRunner): the manifest's content providers, the application
 * named by the manifest, then the launcher activity of the package. It waits for the splash to hand over to the home tab, then taps each bottom tab;
 * for each screen it saves a screenshot under target/start/ and prints the text on screen.
 * The backend stand-in (stubs/backend) answers on 127.0.0.1:8484, where -Delsavia.backend points
 * the app (set here when the command line does not). README's start command runs it.
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Test
    fun startsOnTheHomeTabAndOpensEachTab() {
        assertTrue(context is BLGApplication)
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component?.className)

        ActivityScenario.launch<MainActivity>(launch).use { scenario ->
            val activity = startToHome(scenario)
            show(activity, "home")

            // The home search: typed in and sent as a user does, then the first product found.
            compose.onNodeWithContentDescription(context.getString(R.string.search)).performClick()
            waitFor("the search screen") { activity.isOn<MainDestination.Search>() }
            compose.onNode(hasSetTextAction()).performTextInput("galaxy")
            compose.onNode(hasSetTextAction()).performImeAction()
            waitFor("the search results") {
                activity.isOn<MainDestination.ProductSearch>() && hasText("Galaxy S24 256 Go Gris")
            }
            show(activity, "search")
            compose.onAllNodesWithText("Galaxy S24 256 Go Gris")[0].performClick()
            waitFor("the product sheet") {
                activity.isOn<MainDestination.ProductSheet>() && hasText("SAMSUNG Galaxy S24")
            }
            show(activity, "product")

            val tabs = listOf(
                NavBarItem.CATALOG to R.string.catalog_tab_title,
                NavBarItem.ASSIST to R.string.assist_tab_title,
                NavBarItem.CART to R.string.cart_tab_title,
            )
            for ((tab, title) in tabs) {
                compose.onNodeWithText(context.getString(title)).performClick()
                // The catalog shows the stand-in's top categories.
                waitFor("the ${tab.name} tab") { activity.tab() == tab && (tab != NavBarItem.CATALOG || hasText("Informatique")) }
                show(activity, tab.name.lowercase())
            }
            // The AI button has no label: it is tapped through the handler the nav bar calls.
            scenario.onActivity { it.onTabSelected(NavBarItem.AI) }
            waitFor("the AI assistant") {
                activity.isOn<MainDestination.Chatbot>() && hasText(context.getString(R.string.chatbot_header_help_message_iaconv))
            }
            show(activity, "ai")
        }
    }

    /**
     * On a phone of 360x740 dp, each way in by touch from the first screen: the consent dialog, the onboarding, the
     * permissions and the home page (the screens within three touches), then the home search, the account of the
     * signed-out user and its sign-in, and each bottom tab. Each touch must reach its screen; on each screen (target/start/small/) the
     * place of each Compose node and view is printed, and a control or text that is 0 px or off its window fails.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp-xhdpi")
    fun onASmallPhoneEachControlOnTheWayInIsOnScreenAndReachedByATouch() {
        walk = "small/"
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        ActivityScenario.launch<MainActivity>(launch).use { scenario ->
            val activity = startToHome(scenario)
            show(activity, "home")
            val tooltip = context.getString(R.string.tooltip_title)
            fun touch(node: SemanticsNodeInteraction, screen: String, reached: () -> Boolean) {
                node.performClick()
                waitFor("the $screen") { reached() }
                show(activity, screen)
                // The AI button's tooltip, a dialog over the screen, goes at a touch on its bubble.
                if (hasText(tooltip)) touch(compose.onNodeWithText(tooltip), "$screen-tooltip-gone") { !hasText(tooltip) }
            }
            fun described(id: Int) = compose.onNodeWithContentDescription(context.getString(id))
            touch(described(R.string.search), "search") { activity.isOn<MainDestination.Search>() }
            touch(described(R.string.back), "home-again") { activity.isOn<MainDestination.Home>() }
            touch(described(R.string.account), "account") { activity.isOn<MainDestination.Account>() }
            touch(compose.onNodeWithText(context.getString(R.string.onboarding_login)), "sign-in") { activity.isOn<MainDestination.Identifier>() }
            touch(described(R.string.close), "account-again") { activity.isOn<MainDestination.Account>() }
            val tabs = listOf(NavBarItem.CATALOG to R.string.catalog_tab_title, NavBarItem.ASSIST to R.string.assist_tab_title,
                NavBarItem.CART to R.string.cart_tab_title)
            for ((tab, title) in tabs) touch(compose.onNodeWithText(context.getString(title)), tab.name.lowercase()) { activity.tab() == tab }
            // The AI button has no word: the clickable without text at the middle of the nav bar.
            val clickables = compose.onAllNodes(hasClickAction())
            val root = activity.window.decorView
            touch(clickables[clickables.fetchSemanticsNodes().indexOfFirst {
                it.config.getOrNull(SemanticsProperties.Text) == null && it.config.getOrNull(SemanticsProperties.ContentDescription) == null &&
                    abs(it.boundsInWindow.center.x - root.width / 2f) < 2 && it.boundsInWindow.top > root.height * 0.8f
            }], "ai") { activity.isOn<MainDestination.Chatbot>() }
        }
    }

    /**
     * The link of the identity service's reset-password e-mail, as the service gives it (JaltaLiaRepo's redirect
     * URL with the e-mail): Android hands it to MainActivity (the manifest's https filter), which starts on it and,
     * once the consent is given, opens the reset screen with the e-mail filled in.
     */
    @Test
    fun theResetPasswordLinkOpensTheResetScreenWithItsEmail() {
        val email = "camille.martin@example.invalid"
        val url = com.elsavia.data.utils.https(context.getString(com.elsavia.data.R.string.reach5_redirect_host),
            context.getString(com.elsavia.data.R.string.reach5_redirect_reset_password_path))
        val link = Intent(Intent.ACTION_VIEW, url.buildUpon().appendQueryParameter("email", email).build())
            .addCategory(Intent.CATEGORY_BROWSABLE)
        val target = context.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(MainActivity::class.java.name, target.name)
        ActivityScenario.launch<MainActivity>(link.setClassName(target.packageName, target.name)).use { scenario ->
            val activity = consentGiven(scenario)
            waitFor("the reset screen with the e-mail") { activity.isOn<MainDestination.ResetPassword>() && hasText(email) }
            show(activity, "reset")
        }
    }

    /**
     * Each route of MainDestination, opened through the nav controller of the home tab with
     * arguments from the stand-in's data, lands on its destination (or, for a screen of the
     * signed-in customer, on the sign-in).
     */
    @Test
    fun eachRouteOpensItsScreen() {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        ActivityScenario.launch<MainActivity>(launch).use { scenario ->
            val activity = startToHome(scenario)
            for ((name, route) in routes()) {
                println("opening: $name")
                // The destination is read as the nav controller goes to it: the screen then does its
                // own work (the splash hands over to the home page, a screen of the signed-in customer
                // sends the signed-out user to the sign-in).
                var destination: NavDestination? = null
                scenario.onActivity {
                    val nav = it.getNavController()
                    if (route is String) nav.navigate(route) else nav.navigate(route)
                    destination = nav.currentDestination
                }
                val landed = if (route is String) destination?.route?.substringBefore("?") == route.substringBefore("?")
                else destination?.hasRoute(route::class) == true
                assertTrue("$name landed on ${destination?.route}", landed)
                compose.waitForIdle()
                println("opens: $name")
                // The splash loads again and, once done, hands over to the home page (clearing the
                // tab's back stack): awaited, or it would land on a later route.
                if (route == MainDestination.Splash) waitFor("the splash handing over to the home page") { activity.isOn<MainDestination.Home>() }
            }
        }
    }

    /**
     * The remote configuration that the start reads from the Realtime Database: an app lock set
     * before the start shows the lock screen, and once lifted the app goes on; a minimum version
     * above the app's shows the update dialog, and one lowered again takes it away.
     */
    @Test
    fun anAppLockAndAMinimumVersionSetBeforeTheStartAreShown() {
        val conf = RealtimeDB.conf
        conf.child("app_lock_v2/maintenance").setValue(mapOf("title" to "Maintenance en cours", "message" to "Retour dans quelques minutes."))
        conf.child("app_lock_v2/android/current").setValue("maintenance")
        conf.child("min_version/android/version_code").setValue(BuildConfig.VERSION_CODE + 1)
        fun lift() {
            conf.child("app_lock_v2/android/current").setValue("none")
            conf.child("min_version/android/version_code").setValue(BuildConfig.VERSION_CODE)
        }
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        try {
            ActivityScenario.launch<MainActivity>(launch).use { scenario ->
                lateinit var activity: MainActivity
                scenario.onActivity { activity = it }
                waitFor("the lock screen") { activity.isOn<MainDestination.AppLock>() && hasText("Maintenance en cours") }
                show(activity, "app_lock")
                // The update dialog, with the version the message names worked out from its code.
                val version = "26.0 (${BuildConfig.VERSION_CODE + 1})"
                val update = ShadowDialog.getShownDialogs().single { d -> d.isShowing && texts(d.window!!.decorView).any { version in it } }

                lift()
                waitFor("the app going on") { activity.isOn<MainDestination.Onboarding>() && !update.isShowing }
            }
        } finally {
            lift()
        }
    }

    /** The update dialog of a minimum version above the app's: its button opens the app's page of the store. */
    @Test
    fun theUpdateButtonOpensTheStorePage() {
        val minVersion = RealtimeDB.conf.child("min_version/android/version_code")
        minVersion.setValue(BuildConfig.VERSION_CODE + 1)
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        try {
            ActivityScenario.launch<MainActivity>(launch).use {
                val version = "26.0 (${BuildConfig.VERSION_CODE + 1})"
                var update: android.app.Dialog? = null
                waitFor("the update dialog") {
                    update = ShadowDialog.getShownDialogs().firstOrNull { d -> d.isShowing && texts(d.window!!.decorView).any { version in it } }
                    update != null
                }
                (update as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
                var store: Intent? = null
                waitFor("an activity started") { shadowOf(context as android.app.Application).nextStartedActivity?.also { store = it } != null }
                assertEquals(Intent.ACTION_VIEW to "market://details?id=${context.packageName}", store!!.action to store!!.dataString)
            }
        } finally {
            minVersion.setValue(BuildConfig.VERSION_CODE)
        }
    }

    /** A phone link on a device without a dialer (none resolves ACTION_DIAL here): the app stays on its screen. */
    @Test
    fun aPhoneLinkWithoutADialerKeepsTheApp() {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        ActivityScenario.launch<MainActivity>(launch).use { scenario ->
            startToHome(scenario)
            shadowOf(context as android.app.Application).checkActivities(true)
            var handled = false
            scenario.onActivity { it.deepLinkManager.open(Uri.parse("tel:0102030405"), it.displayer) { r -> handled = r } }
            assertTrue(handled)
        }
    }

    /**
     * The comparator of the search results: iPhone 15 and Galaxy S24 (each with its "-x%" sticker) ticked, then the
     * comparator bar's "compare": the comparator screen opens on the two phones.
     */
    @Test
    fun twoPhonesOfTheSearchOpenInTheComparator() {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        ActivityScenario.launch<MainActivity>(launch).use { scenario ->
            val activity = startToHome(scenario)
            val results = com.elsavia.ui.search.ProductSearchViewModel()
            results.load(com.elsavia.core.models.ProductSearchMode.SearchTerm("smartphone"))
            results.initSearch(null)
            waitFor("the phones found") { results.uiState.value.let { it.searchResults != null && !it.isLoadingProducts } }
            val phones = results.uiState.value.searchResults!!.items.filterIsInstance<elsavia.network.models.search.BLGSearchItemProduct>()
            phones.take(2).forEachIndexed { i, phone ->
                results.addProductToComparator(phone.product, i)
                waitFor("${phone.product.name.refCom} ticked") { results.uiState.value.comparatorList?.size == i + 1 }
            }
            val bar = org.koin.core.context.GlobalContext.get().get<com.elsavia.ui.search.comparator.ComparatorSummaryViewModel>()
            bar.initComparatorList(results.uiState.value.comparatorIdentifier!!)
            waitFor("the comparator bar") { bar.uiState.value.productsComparison?.size == 2 }
            bar.goToComparator()
            waitFor("the comparator screen") {
                activity.getNavController().currentDestination?.route == MainDestination.Comparator.route && hasText("Galaxy S24")
            }
            show(activity, "comparator")
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> view.children.flatMap { texts(it) }.toList()
        else -> emptyList()
    }

    /**
     * The live chat from a blgapp://chat link: the new user accepts the consents (the chat among them) and opens the
     * catalog, whose chat rule switches the chat on; the link then opens the chatbox. With the XMPP server of
     * stubs/xmpp up, the visitor answers the GDPR question and two messages go through the conversation's room and
     * come back.
     */
    @Test
    fun aChatLinkOpensTheLiveChatAndTwoMessagesComeBack() {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        ActivityScenario.launch<MainActivity>(launch).use { scenario ->
            val activity = startToHome(scenario)
            compose.onNodeWithText(context.getString(R.string.catalog_tab_title)).performClick()
            waitFor("the chat switched on") { QuaviTroSDK.activationStatus == QuaviTroSDK.ActivationStatus.ACTIVATED }
            show(activity, "catalog-chat")
        }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("blgapp://chat")).setPackage(context.packageName)
        ActivityScenario.launch<MainActivity>(link).use {
            var started: Intent? = null
            waitFor("the chatbox") {
                started = generateSequence { shadowOf(context as android.app.Application).nextStartedActivity }
                    .firstOrNull { it.component?.className == ChatboxActivity::class.java.name } ?: started
                started != null
            }
            val chatbox = Robolectric.buildActivity(ChatboxActivity::class.java, started).setup().get()
            val messages = chatbox.findViewById<RecyclerView>(QR.id.quavitro_sdk_chatbox_recycler_view)
            waitFor("the chatbox's greeting") { (messages.adapter?.itemCount ?: 0) > 0 }
            System.getenv("ELSAVIA_XMPP_DIR") ?: return
            val accept = chatbox.getString(QR.string.quavitro_conversation_gdpr_positive_answer)
            waitFor("the GDPR question") { messages.findText(accept)?.performClick() != null }
            for (text in listOf("Bonjour, ma commande CMD-240001 arrive quand ?", "Merci, et pour la reprise de l'ancien ?")) {
                chatbox.findViewById<ComposeView>(QR.id.quavitro_sdk_chatbox_composeview).setText(text)
                chatbox.findViewById<View>(QR.id.quavitro_send_button).performClick()
                waitFor("« $text » back from the room") {
                    QuaviTroSDK.conversationControllerImpl.conversationList.messages().filterIsInstance<SdkMessage.Visitor.Text>()
                        .any { it.content == text && it.state == MessageState.RECEIVED }
                }
            }
        }
    }

    private fun View.findText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> children.firstNotNullOfOrNull { it.findText(text) }
        else -> null
    }

    /**
     * The routes with arguments from the stand-in's data set (stubs/backend data.json), for a
     * signed-out user. Not here: LoyaltyBarcode, the barcode of the signed-in customer (signed
     * out, the app throws, as it means to).
     */
    private fun routes(): List<Pair<String, Any>> {
        val product = "3002"
        val json = { text: String -> android.net.Uri.encode(text) }
        val contract = """{"id":"AC1","status":"SUBSCRIBED","subscriptionDate":{"raw":"2026-02-01"},"monthlyFee":9.99,"productName":"APPLE iPhone 15"}"""
        val routes = listOf(
            MainDestination.Splash, MainDestination.Home, MainDestination.Catalog(), MainDestination.Cart(),
            MainDestination.EmptyCart, MainDestination.Chatbot(),
            MainDestination.Durablife.Welcome, MainDestination.Durablife.Dashboard, MainDestination.Durablife.Devices(2026),
            MainDestination.Durablife.DeviceDetail(product, "CMD-230417"), MainDestination.Durablife.FollowUp("F1"),
            MainDestination.Universe("telephonie"), MainDestination.Search, MainDestination.ProductSearch("search", "galaxy"),
            MainDestination.Filters,
            MainDestination.Comparator.createRoute(null, "Smartphones"),
            MainDestination.ProductSheet(productId = product), MainDestination.BundleList(product, 2),
            MainDestination.Gallery("""[{"url":"http://127.0.0.1:8484/media/$product-1.png","isVideo":false}]""", 0),
            MainDestination.AdditionalInfo("Garantie", "Garantie", "Deux ans"), MainDestination.Scanner, MainDestination.ScannerHistory,
            MainDestination.ProductReviews(), MainDestination.ProductReview(pimId = product),
            MainDestination.PublishReview(productId = product, productName = "Galaxy S24", brand = "Samsung"),
            MainDestination.ShareProductEvent("telephonie", product, "http://127.0.0.1:8484/media/$product-1.png", false),
            MainDestination.AddProductToWishlist(com.elsavia.data.models.wishlist.ProductItemList(emptyList())),
            MainDestination.WebView(url = "http://127.0.0.1:8484/"),
            MainDestination.Account(), MainDestination.AccountDetails(), MainDestination.AccountDetailsIdentifier,
            MainDestination.AccountDetailsIdentifierEmail, MainDestination.AccountDetailsIdentifierPhone,
            MainDestination.AccountDetailsIdentifierPassword, MainDestination.AccountAddresses,
            MainDestination.AccountAddressDelivery, MainDestination.AccountAddressBilling, MainDestination.AccountDelete,
            MainDestination.Notifications, MainDestination.About, MainDestination.Settings, MainDestination.Build,
            MainDestination.PaymentMethods, MainDestination.Agreement, MainDestination.PrivacyOptOut,
            MainDestination.ContactUs.Main, MainDestination.ContactUs.Legal, MainDestination.Wishlists(),
            MainDestination.Wishlist(1), MainDestination.DeliveryForm(listOf("/invoices/CMD-230417.pdf"), "CMD-230417"),
            MainDestination.Identifier(), MainDestination.LoginPassword("camille.martin@example.invalid"),
            MainDestination.CreateAccount("camille.martin@example.invalid"), MainDestination.ForgotPassword(),
            MainDestination.ResetPassword(), MainDestination.ChangePassword("camille.martin@example.invalid"),
            MainDestination.ValidationEmail(loginIdentifier = "camille.martin@example.invalid"),
            MainDestination.ValidationCode(
                workflow = json("""{"credentials":{"id":"camille.martin@example.invalid","password":"x","type":"EMAIL"},"isSignIn":true}"""),
                loginIdentifier = "camille.martin@example.invalid",
            ),
            MainDestination.Authorization(), MainDestination.CompletedAccount(), MainDestination.Onboarding,
            MainDestination.ClubLoyalty(),
            MainDestination.LoyaltyDeletePaymentMethod(json("""{"type":"CREDIT_CARD","number":"4970********0001","expireMonth":"12","expireYear":"2028"}""")),
            MainDestination.InfinityOpenContracts, MainDestination.InfinityClosedContracts(json("[$contract]")),
            MainDestination.AppleCarePlusActiveContracts(json("""{"contracts":[],"generalTermsAndConditions":"http://127.0.0.1:8484/cgv"}""")),
            MainDestination.AppleCarePlusInactiveContracts,
            MainDestination.PurchasesList, MainDestination.PurchaseDetails("CMD-230417"), MainDestination.PurchaseUpdateLVB("CMD-240001"),
            MainDestination.PurchaseCancelOrReturn(), MainDestination.PickupBarcode("CMD-240001", "CMD-240001"),
            MainDestination.BuyAgain(listOf("3001", "4003")),
            MainDestination.MkpChat.createRoute("T1", product, "CMD-230417"),
            MainDestination.MkpRating("CMD-230417", "Elsavia"), MainDestination.FavoriteSeller("Elsavia", "Paris"),
            MainDestination.HandleIncident(),
            MainDestination.StoreDetails("S01"), MainDestination.StoreHours("S01"), MainDestination.StoreAdditionalInfos(),
            MainDestination.StoreEvent(), MainDestination.AppLock(com.elsavia.data.db.beans.AppLockMessage("Mise à jour", "Version requise")),
        )
        return routes.map { route ->
            when (route) {
                is String -> route.substringBefore("?") to route
                else -> (route::class.qualifiedName!!.substringAfter("MainDestination.")) to route
            }
        }
    }

    private fun consentGiven(scenario: ActivityScenario<MainActivity>): MainActivity {
        lateinit var activity: MainActivity
        scenario.onActivity { activity = it }

        // A new user is asked for consent (the stand-in's dialog) before the splash ends: all accepted,
        // so that the SDKs the consents allow (AppsFlyer among them) start too.
        waitFor("the consent dialog") { hasText("Tout accepter") || !activity.isOn<MainDestination.Splash>() }
        if (hasText("Tout accepter")) {
            show(activity, "consent")
            compose.onAllNodesWithText("Tout accepter")[0].performClick()
        }
        waitFor("the end of the splash") { !activity.isOn<MainDestination.Splash>() }
        return activity
    }

    private fun startToHome(scenario: ActivityScenario<MainActivity>): MainActivity {
        val activity = consentGiven(scenario)
        // A new user is shown the onboarding first: skipped, it leads through the permissions
        // screen to the home page.
        if (activity.isOn<MainDestination.Onboarding>()) {
            show(activity, "onboarding")
            compose.onNodeWithText(context.getString(R.string.onboarding_skip)).performClick()
            waitFor("the permissions screen") { activity.isOn<MainDestination.Authorization>() }
            show(activity, "authorization")
            compose.onNodeWithText(context.getString(R.string.str_continue)).performClick()
        }
        waitFor("the home tab") { activity.tab() == NavBarItem.HOME && activity.isOn<MainDestination.Home>() }
        return activity
    }

    companion object {
        private lateinit var backend: Backend
        private const val BIND_REAL_SERVICES = "robolectric.bindRealServices"
        private val uncaught = java.util.Collections.synchronizedList(mutableListOf<Throwable>())

        @JvmStatic
        @BeforeClass
        fun startStandIns() {
            // The live-chat SDK keeps its preferences under a key of the Android keystore.
            AndroidKeyStoreStandIn.install()
            // Android's runtime always has a default handler for uncaught exceptions; the JVM has
            // none, and Crashlytics (on once the consents are accepted) then ends the process. This
            // one prints them, as the JVM does, and keeps them for the test to fail on, but for
            // AppsFlyer's: its SDK loads part of itself as Android code (DEX) at run time, which the
            // JVM can't, and its worker thread fails.
            Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                System.err.print("Exception in thread \"${thread.name}\" ")
                e.printStackTrace()
                if (!e.stackTraceToString().contains("com.appsflyer")) uncaught += e
            }
            // The application binds Firebase Sessions' service as it starts: Robolectric creates it
            // and hands over its binder as Android does (otherwise it hands a null one).
            System.setProperty(BIND_REAL_SERVICES, "true")
            backend = Backend.start(8484)
            if (System.getProperty(BACKEND_STAND_IN_PROPERTY) == null) {
                System.setProperty(BACKEND_STAND_IN_PROPERTY, backend.url())
            }
        }

        @JvmStatic
        @AfterClass
        fun stopStandIns() {
            backend.stop()
            System.clearProperty(BIND_REAL_SERVICES)
            Thread.setDefaultUncaughtExceptionHandler(null)
        }
    }

    /** The application's Koin graph stops with each test, so that the next one can start its own. */
    @After
    fun stopApplication() {
        // Its activity closed, the app goes to the background once the process lifecycle tells its
        // observers so (the next test's application observes the same process).
        val process = androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle
        while (process.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED))
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        stopKoin()
        assertTrue("uncaught exceptions: $uncaught", uncaught.isEmpty())
    }

    private fun MainActivity.tab() = navBarViewModel.uiState.value.selectedItem

    private inline fun <reified T : Any> MainActivity.isOn() =
        getNavController().currentDestination?.hasRoute<T>() == true

    private fun hasText(text: String) =
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(what: String, condition: () -> Boolean) {
        // The app's work on background threads and the stand-in take real time.
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            compose.waitForIdle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("not reached: $what")
    }

    /** The walk's folder under target/start/: set, show(...) also draws the dialogs and checks each control's place. */
    private var walk: String? = null

    /** Saves the screen to target/start/<name>.png and prints its text. */
    private fun show(activity: MainActivity, name: String) {
        compose.waitForIdle()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        if (walk != null) for (dialog in dialogs()) {
            val at = IntArray(2).also { dialog.getLocationOnScreen(it) }
            Canvas(bitmap).apply { translate(at[0].toFloat(), at[1].toFloat()) }.also { dialog.draw(it) }
        }
        val file = File("target/start/${walk.orEmpty()}$name.png").apply { parentFile?.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes()
            .flatMap { it.allTexts() }
        println("== $name (${file.path})")
        texts.forEach { println("  $it") }
        walk?.let { checkPlaces(activity, name) }
    }

    private fun dialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    /**
     * Prints the place of each Compose node with a text or a click action and of each view, and fails on such a
     * node or a shown clickable or text view that is 0 px or not wholly in its window (but in a scrolling list).
     */
    private fun checkPlaces(activity: MainActivity, name: String) {
        val faults = mutableListOf<String>()
        fun check(what: String, box: android.graphics.Rect, window: android.graphics.Rect, scrolls: Boolean) {
            println("  $what ${box.toShortString()}")
            if (box.isEmpty || !scrolls && !window.contains(box)) faults += "$what ${box.toShortString()} in ${window.toShortString()}"
        }
        for (root in compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes()) {
            val window = root.boundsInWindow.run { android.graphics.Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt()) }
            fun walk(node: SemanticsNode, scrolls: Boolean) {
                val label = node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
                    ?: node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString()
                val click = SemanticsActions.OnClick in node.config
                val at = node.positionInWindow
                if (!label.isNullOrEmpty() || click) check("node \"${label.orEmpty()}\"${if (click) " click" else ""}",
                    android.graphics.Rect(at.x.toInt(), at.y.toInt(), at.x.toInt() + node.size.width, at.y.toInt() + node.size.height), window, scrolls)
                val scrolling = scrolls || SemanticsProperties.VerticalScrollAxisRange in node.config ||
                    SemanticsProperties.HorizontalScrollAxisRange in node.config
                node.children.forEach { walk(it, scrolling) }
            }
            walk(root, false)
        }
        for (decor in listOf(activity.window.decorView) + dialogs()) {
            val window = android.graphics.Rect(0, 0, decor.width, decor.height)
            fun walk(view: View, scrolls: Boolean) {
                if (!view.isShown) return
                val id = if (view.id == View.NO_ID) "" else runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("${view.id}")
                val at = IntArray(2).also { view.getLocationInWindow(it) }
                val box = android.graphics.Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
                if (view.isClickable || view is TextView && view.text.isNotEmpty()) check("view $id ${view.javaClass.simpleName}", box, window, scrolls)
                else println("  view $id ${view.javaClass.simpleName} ${box.toShortString()}")
                val scrolling = scrolls || view.canScrollVertically(1) || view.canScrollVertically(-1) ||
                    view.canScrollHorizontally(1) || view.canScrollHorizontally(-1)
                if (view is ViewGroup) view.children.forEach { walk(it, scrolling) }
            }
            walk(decor, false)
        }
        assertTrue("$name: ${faults.joinToString("\n")}", faults.isEmpty())
    }

    private fun androidx.compose.ui.semantics.SemanticsNode.allTexts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            children.flatMap { it.allTexts() }
}
