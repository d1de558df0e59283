/*
 * Backs the account home screen. It keeps one AccountUiState in a StateFlow, and every action
 * replaces it with a copy of the current value. init() fills it: profile-derived title and flags,
 * chat availability, unread notifications, header carousel, recommendations, loyalty program,
 * chatbot metadata and current page. Click handlers usually log a tracking event, then navigate by
 * route name through deepLinkManager with Bundle arguments. Network work runs through
 * viewModelScope.launchApiRequest with an error callback, and sometimes a second callback that
 * clears a loading flag. The header, recommendation and loyalty loaders all write the same
 * apiState field: each sets LOADING first and IDLE when it ends.
 */
package com.elsavia.ui.account.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import elsavia.network.models.durablife.BLGDurabLifeSupportCase
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.models.StoreData
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.core.ui.compose.HeaderClickListener
import com.elsavia.core.utils.isExpired
import com.elsavia.data.managers.AttraqtManager
import com.elsavia.data.managers.ChatManager
import com.elsavia.data.models.bff.ClubLoyalty
import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import com.elsavia.data.models.product.reco.EMarketingSlot
import com.elsavia.data.repo.chatbotRepo.ChatbotAssistantMetadata
import com.elsavia.data.repo.chatbotRepo.ChatbotAssistantType
import com.elsavia.data.repo.chatbotRepo.ChatbotCurrentPageType
import com.elsavia.data.repo.chatbotRepo.ChatbotMetadata
import com.elsavia.data.repo.infinity.InfinityRepo
import com.elsavia.data.repo.product.RecommendationsRepo
import com.elsavia.data.repo.tracking.ProductPushType
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.tracking.AuthOrigin
import com.elsavia.data.tracking.Page
import com.elsavia.data.usecase.GetHomeHeaderUseCase
import com.elsavia.data.usecase.SetChatbotMetadataUseCase
import com.elsavia.data.usecase.SetCurrentPageUseCase
import com.elsavia.data.utils.launchApiRequest
import com.elsavia.data.utils.webviewUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.util.UUID

/**
 * Screen-level ViewModel that also serves as the header's click listener. Its dependencies come
 * from Koin through inject() delegates, which resolve each one lazily on first access.
 */
class AccountViewModel : ViewModel(), HeaderClickListener, KoinComponent {
    internal val context: Context by inject()
    internal val deepLinkManager: DeepLinkManager by inject()
    internal val userRepo: UserRepo by inject()
    internal val trackingRepo: UserTrackingRepo by inject()

    private val infinityRepo: InfinityRepo by inject()
    private val getHomeHeaderUseCase: GetHomeHeaderUseCase by inject()
    private val chatManager: ChatManager by inject()
    private val recosRepo: RecommendationsRepo by inject()
    private val attraqtManager: AttraqtManager by inject()
    private val setCurrentPageUseCase: SetCurrentPageUseCase by inject()
    private val setChatbotMetadataUseCase: SetChatbotMetadataUseCase by inject()

    /**
     * Read at construction, so chatManager is resolved as soon as the ViewModel is created, before
     * init() runs.
     */
    private val chatRuleId: UUID = chatManager.accountRuleId

    /**
     * Internal so other code in the module can write it; each write here copies the current value,
     * so fields set by other loaders are kept.
     */
    internal val _uiState = MutableStateFlow(AccountUiState())
    public val uiState: StateFlow<AccountUiState> = _uiState

    public fun init() {
        // Capitalizes only the first character, so "marie" becomes "Marie"; with no profile or no
        // first name the title falls back to the R.string.account text.
        var firstName = userRepo.profile?.firstName
            ?.replaceFirstChar { it.uppercase() } ?: context.getString(R.string.account)
        val isLoggedIn = userRepo.profile != null
        // isPro is true only when a profile exists and isProfessional() returns true;
        // favoriteStoreId is captured here and read later by redirectStore.
        _uiState.value = _uiState.value.copy(title = firstName, isLogged = isLoggedIn, isPro = userRepo.profile?.isProfessional() == true, favoriteStoreId = userRepo.favoriteShopCode)
        // This CSQ screen event is sent only for logged-out users.
        if (!isLoggedIn) {
            trackingRepo.trackCSQScreen("Espace client", "Ecran principal - incitation à la connexion")
        }

        loadHeaderCarousel()

        // The callback only ever sets isChatEnabled to true; nothing in this class sets it back to
        // false.
        chatManager.whenEnabled(chatRuleId) {
            _uiState.value = _uiState.value.copy(isChatEnabled = true)
        }

        // Only a notification that is both unexpired and unread counts, so a list whose only
        // unread item is expired yields false; the second callback argument is ignored.
        userRepo.fetchNotifications(userRepo.batchFetcher) { notifications, _ ->
            val hasUnreadNotifications = notifications.any { !it.isExpired() && it.isUnread }
            _uiState.value = _uiState.value.copy(hasNewNotifications = hasUnreadNotifications)
        }

        // Passes the same widget id that loadRecommendation uses as its default.
        loadRecommendation(recosRepo.widgetIdAccountProd)
        fetchLoyaltyProgram()
        setChatbotMetadata()
        setCurrentPageUseCase(Page.AccountHome())
    }

    /**
     * errorStatus defaults to false, so callers pass true only to report a failed screen.
     */
    public fun trackScreenView(errorStatus: Boolean = false) {
        trackingRepo.trackScreenView(Page.AccountHome(), errorStatus = errorStatus)
    }

    /**
     * Sends two screen events for the same page: the standard screen view and the Prividex one.
     */
    public fun trackScreen() {
        trackScreenView()
        trackingRepo.trackPrividexScreenView(Page.AccountHome())
    }

    /**
     * Logs a navigation click, a return-policy screen view and a CSQ screen, then opens the return
     * policy page through loadWebview.
     */
    public fun redirectReturn() {
        trackingRepo.trackClickNavigation(Page.AccountHome(), "faire_un_retour", label = "mes_achats")
        trackingRepo.trackScreenView(Page.WebviewReturnPolicy)
        trackingRepo.trackCSQScreen("Espace client", "Ecran principal - faire un retour")
        loadWebview(context.webviewUrl(context.getString(R.string.webviews_return_policy)))
    }

    /**
     * Sets apiState to LOADING before the request; on failure the error callback resets it to IDLE
     * and logs a warning.
     */
    private fun loadHeaderCarousel() {
        _uiState.value = _uiState.value.copy(apiState = ApiState.LOADING)
        viewModelScope.launchApiRequest("loadHeaderCarousel", {
            _uiState.value = _uiState.value.copy(apiState = ApiState.IDLE)
            Timber.w(it, "Error while loading header carousel")
        }) {
            val header = getHomeHeaderUseCase.fetchHeader()
            // The fetched header is handed to updateHeaderCarousel on the main dispatcher.
            withContext(Dispatchers.Main) {
                updateHeaderCarousel(header)
            }
        }
    }

    /**
     * Header callback that goes through redirectToPurchases, so it is tracked as "mes_achats".
     */
    public override fun displayPurchases() {
        redirectToPurchases()
    }

    /**
     * Purchase details get the id plus the isParent and isPending flags under fixed bundle keys.
     */
    override fun displayPurchase(purchaseId: String, isParent: Boolean, isPending: Boolean) {
        trackingRepo.trackClickNavigation(Page.AccountHome(), "card-commande")
        deepLinkManager.navigate("purchase_details", Bundle().apply {
            putString("purchase_id", purchaseId)
            putBoolean("is_parent", isParent)
            putBoolean("is_pending", isPending)
        })
    }

    /**
     * The loyalty argument is not used; the route is always "loyalty".
     */
    override fun displayLoyalty(loyalty: ClubLoyalty?) {
        trackingRepo.trackClickNavigation(Page.AccountHome(), "card-fidelite")
        deepLinkManager.navigate("loyalty")
    }

    /**
     * The click is always tracked, but navigation happens only when the device, its reference and
     * its saleId are all non-null; the support case id is passed explicitly as null.
     */
    override fun displayDurabLifeSupportCase(intervention: BLGDurabLifeSupportCase) {
        trackingRepo.trackClickNavigation(Page.AccountHome(), "card-sav")
        with(intervention) {
            device?.reference?.let { reference ->
                device?.saleId?.let { saleId ->
                    deepLinkManager.navigate(
                        "durablife_device_detail",
                        bundleOf(
                            "durablife_device_detail_product_reference" to reference,
                            "durablife_device_detail_sale_id" to saleId,
                            "durablife_device_detail_support_case_id" to null
                        )
                    )
                }
            }
        }
    }

    /**
     * Unlike the other card handlers, this one sends no tracking event.
     */
    public override fun displayDurabLifeFollowUp(folderId: String) {
        deepLinkManager.navigate(
            "durablife_follow_up",
            bundleOf("durablife_follow_up_folder_id" to folderId)
        )
    }

    /**
     * The label is "mon_compte" only for a logged-in user. A known favorite store opens the store
     * page; otherwise the store picker flag is set.
     */
    public fun redirectStore() {
        val from = if (userRepo.isUserLogged) "mon_compte" else ""
        trackingRepo.trackClickNavigation(Page.AccountHome(), "mon_magasin", label = from)
        // Uses the store id captured in init(), so a later change in userRepo shows up only after
        // init() runs again.
        if (_uiState.value.favoriteStoreId != null) {
            deepLinkManager.navigate("store", Bundle().apply {
                putString("store_id", _uiState.value.favoriteStoreId)
            })
        } else {
            showStorePicker(true)
        }
    }

    public fun goToWishlist() {
        val from = if (userRepo.isUserLogged) "mon_compte" else ""
        trackingRepo.trackClickNavigation(Page.AccountHome(), "mes_favoris", label = from)
        deepLinkManager.navigate("wishlists")
    }

    /**
     * Starts login with AuthOrigin.NORMAL passed as a Parcelable under "login_origin".
     */
    public fun redirectToLogin() {
        trackingRepo.trackClickNavigation(Page.AccountHome(), "se_connecter")
        deepLinkManager.navigate("login_identifier", Bundle().apply {
            putParcelable("login_origin", AuthOrigin.NORMAL)
        })
    }

    public fun redirectToNotifications() {
        trackingRepo.trackClickNavigation(Page.AccountHome(), "notifications")
        deepLinkManager.navigate("notifications")
    }

    public fun redirectToContact() {
        trackingRepo.trackClickNavigation(Page.AccountHome(), "nous_contacter")
        deepLinkManager.navigate("contact")
    }

    public fun redirectToDurablife() {
        trackingRepo.trackClickNavigation(Page.AccountHome(), "assistance", label = "mes_achats")
        deepLinkManager.navigate("durablife_welcome")
    }

    /**
     * The same logged-in label pattern as redirectStore, but with "mon_application" as the label.
     */
    public fun redirectToAbout() {
        val from = if (userRepo.isUserLogged) "mon_application" else ""
        trackingRepo.trackClickNavigation(Page.AccountHome(), "a_propos", label = from)
        deepLinkManager.navigate("about")
    }

    public fun redirectToPreferences() {
        val from = if (userRepo.isUserLogged) "mon_application" else ""
        trackingRepo.trackClickNavigation(Page.AccountHome(), "gerer_mes_donnees", label = from)
        deepLinkManager.navigate("preferences")
    }

    /**
     * Opens the system app-details settings page for this app's package; the activity supplies the
     * package name and starts the intent.
     */
    public fun redirectToParameters(activity: FragmentActivity) {
        val from = if (userRepo.isUserLogged) "mon_application" else ""
        trackingRepo.trackClickNavigation(Page.AccountHome(), "parametrer_mon_app", label = from)
        trackingRepo.trackCSQScreen("Espace client", "Autorisations de l'appareil")
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", activity.packageName, null)
        }.also(activity::startActivity)
    }

    public fun redirectToPurchases() {
        trackingRepo.trackClickNavigation(Page.AccountHome(), "mes_achats", label = "mes_achats")
        deepLinkManager.navigate("purchase_list")
    }

    public fun redirectToProfile() {
        trackingRepo.trackClickNavigation(Page.AccountHome(), "mes_infos_perso", label = "mon_compte")
        deepLinkManager.navigate("profile_details")
    }

    public fun redirectToIdentifier() {
        trackingRepo.trackClickNavigation(Page.AccountHome(), "mes_identifiants", label = "mon_compte")
        deepLinkManager.navigate("profile_details_identifier")
    }

    public fun redirectDeliveryAddresses() {
       trackingRepo.trackClickNavigation(Page.AccountHome(), "mes_adresses", label = "mon_compte")
        deepLinkManager.navigate("profile_addresses")
    }

    public fun redirectToPaymentCards() {
       trackingRepo.trackClickNavigation(Page.AccountHome(), "mes_moyens_de_paiement", label = "mon_compte")
        deepLinkManager.navigate("payment_methods")
    }

    /**
     * Sets isAppleCarePlusLoading before fetching contracts. On error a short toast is shown, and
     * the second callback clears the flag.
     */
    public fun redirectToAppleCarePlus() {
        trackingRepo.trackClickNavigation(Page.AccountHome(), "mes_garantie_applecare+", label = "mes_achats")
        _uiState.value = _uiState.value.copy(isAppleCarePlusLoading = true)
        viewModelScope.launchApiRequest("loadAppleCarePlus", {
            Timber.w(it, "Error while loading AppleCare+ contracts")
            Toast.makeText(
                context,
                context.getString(R.string.account_apple_care_plus_error),
                Toast.LENGTH_SHORT
            ).show()
        }, {
            _uiState.value = _uiState.value.copy(isAppleCarePlusLoading = false)
        }) {
            val infinityContracts = infinityRepo.getAllInfinityContracts()
            // appleCareContracts is null when no contracts came back; that possibly-null value
            // goes to the one-argument overload on the main dispatcher.
            val appleCareContracts = infinityContracts?.appleCareContracts
            withContext(Dispatchers.Main) {
                redirectToAppleCarePlus(appleCareContracts)
            }
        }
    }

    /**
     * isLoyaltyLoading is set here and cleared by the second callback passed to launchApiRequest.
     */
    public fun redirectToLoyalty() {
        _uiState.value = _uiState.value.copy(isLoyaltyLoading = true)
        viewModelScope.launchApiRequest("loadLoyalty", {
            Timber.w(it, "Error while loading infinity and loyalty")
        }, {
            _uiState.value = _uiState.value.copy(isLoyaltyLoading = false)
        }) {
            val infinityContracts = infinityRepo.getAllInfinityContracts()
            val isInfinity = infinityRepo.isInfinity(infinityContracts)
            // hasPrevious is false when the contracts call returns null.
            val hasPrevious = infinityContracts?.hasPreviousContract() ?: false
            userRepo.getUserLoyalty()

            withContext(Dispatchers.Main) {
                // An active Infinity contract or a previous one leads to "infinity"; otherwise the
                // route is "loyalty". For example, isInfinity false and hasPrevious true still
                // opens "infinity".
                if (isInfinity || hasPrevious) {
                    deepLinkManager.navigate("infinity")
                } else {
                    deepLinkManager.navigate("loyalty")
                }
            }
        }
    }

    public fun redirectToInfinity() {
        // Depends on userProgramLoyalty from fetchLoyaltyProgram. While it is still null, the
        // webview branch is taken.
        if (_uiState.value.userProgramLoyalty?.program == ProgramLoyalty.INFINITY) {
            deepLinkManager.navigate("infinity")
        } else {
            loadWebview(context.webviewUrl(context.getString(R.string.webview_inifinity_smartphone)))
        }
    }

    /**
     * Missing sourceId or widgetId values are sent as empty strings to both the recommendation
     * tracker and the push-product event.
     */
    public fun trackProductRecoClick(product: ProductBase, content: EMarketingSlot) {
        attraqtManager.sendTrackRecommendationCliked(product.id, content.sourceId ?: "", content.widgetId)
        trackingRepo.trackPushProduct(
            page = Page.Wishlist,
            product = product,
            pushType = ProductPushType.EARLY_BIRDS,
            widgetId = content.widgetId ?: "",
            recommendationId = content.sourceId ?: ""
        )
    }

    public fun openProduct(id: String) {
        deepLinkManager.navigate("product", Bundle().apply {
            putString("product_id", id)
        })
    }

    /**
     * Every webview opened here is navigated with webview_check_pdf set to false.
     */
    public fun loadWebview(url: String) {
        deepLinkManager.navigate("webview", Bundle().apply {
            putString("webview_url", url)
            putBoolean("webview_check_pdf", false)
        })
    }

    /**
     * Defaults to showing the dialog; pass false to dismiss it.
     */
    public fun showConfirmLogoutDialog(show: Boolean = true) {
        _uiState.value = _uiState.value.copy(showConfirmLogoutDialog = show)
    }

    /**
     * Logout is delegated to the "logout" route with logout_redirect set to true; no state is
     * cleared here.
     */
    public fun logout() {
        deepLinkManager.navigate("logout", Bundle().apply {
            putBoolean("logout_redirect", true)
        })
    }

    /**
     * Shares apiState with the other loaders. On failure it logs an error without the exception
     * and resets to IDLE.
     */
    private fun loadRecommendation(
        widgetId: String = recosRepo.widgetIdAccountProd
    ) {
        _uiState.value = _uiState.value.copy(apiState = ApiState.LOADING)
        viewModelScope.launchApiRequest("loadRecos", {
            _uiState.value = _uiState.value.copy(apiState = ApiState.IDLE)
            Timber.e("Cannot load recommendation on account page")
        }) {
            val recos = recosRepo.findRecommendation(zone1WidgetId = widgetId)
            withContext(Dispatchers.Main) {
                // Writes apiState back to IDLE together with the recommendations in a single copy.
                _uiState.value = _uiState.value.copy(apiState = ApiState.IDLE, recommendations = recos)
            }
        }
    }

    /**
     * Tracks only when recommendations have loaded and eMarketingSlot1 is present; otherwise it
     * does nothing.
     */
    public fun trackEarlyBirdDisplay() {
        _uiState.value.recommendations?.let { recos ->
            recos.eMarketingSlot1?.let { content ->
                trackingRepo.trackEarlyBirdZone(
                    Page.AccountHome(),
                    content
                )
            }
        }
    }

    /**
     * Navigates first, then logs the "ma_carte" click.
     */
    public fun showLoyaltyBarcodeDialog() {
        deepLinkManager.navigate("loyaltyBarcode")
        trackingRepo.trackClickNavigation(Page.AccountHome(), "ma_carte", label = "ma_carte_client")
    }

    public fun displayAppStorePage() {
        trackingRepo.trackClickNavigation(Page.AccountHome(), "noter_l_app", label = "mon_application")
        deepLinkManager.navigate("app_store_page")
    }

    /**
     * Also called from init(). Unlike the other loaders, it updates state inside the request block
     * without switching to Dispatchers.Main.
     */
    public fun fetchLoyaltyProgram() {
        _uiState.value = _uiState.value.copy(apiState = ApiState.LOADING)
        viewModelScope.launchApiRequest("fetchLoyaltyProgram", {
            _uiState.value = _uiState.value.copy(apiState = ApiState.IDLE)
            Timber.w(it, "Error while fetching loyalty program")
        }) {
            val loyalty = userRepo.getUserLoyalty()
            _uiState.value = _uiState.value.copy(
                apiState = ApiState.IDLE,
                userProgramLoyalty = loyalty
            )
        }
    }

    /**
     * Builds chatbot metadata from a default ChatbotAssistantMetadata, an empty page-type list,
     * the customer page type and the IA_CONV assistant, then hands it to the use case.
     */
    private fun setChatbotMetadata() {
        val chatbotAssistantMetadata =
            ChatbotAssistantMetadata()
        val pageTypes = listOf<String>()
        val assistantType = ChatbotAssistantType.IA_CONV
        val conversationPageType = ChatbotCurrentPageType.CUSTOMER_PAGE
        setChatbotMetadataUseCase(ChatbotMetadata(chatbotAssistantMetadata, pageTypes, conversationPageType, assistantType))
    }

    public fun showStorePicker(show: Boolean) {
        _uiState.value = _uiState.value.copy(showStorePicker = show)
    }

    /**
     * Opens the chosen store by its siteId. The picker flag is not cleared here, so callers hide
     * it with showStorePicker(false).
     */
    public fun selectStore(store: StoreData) {
        deepLinkManager.navigate("store", Bundle().apply {
            putString("store_id", store.store.siteId)
        })
    }
}
