/*
 * Loads the contact options and the user's favourite seller for the contact screen, and carries
 * out the action behind each option. getContactUsData fetches the contact configuration, removes
 * the chat option outside the hours checked by shouldDisplayChat, and then resolves the favourite
 * seller and that seller's store. Each step publishes a new copy of the single ContactUsUiState
 * through uiState. onClickContactConfiguration dispatches a tapped option by its kind to an app
 * intent, an in-app route, a web page or a prefilled email. Most actions also send a tracking
 * event first.
 */
package com.elsavia.ui.account.contact

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import elsavia.core.BLGMobileSDK
import elsavia.network.models.contact.BLGContactConfigurationObject
import elsavia.network.models.contact.BLGContactKind
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.models.StoreData
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.data.models.store.socle.isBetween
import com.elsavia.data.network.kmm.checkResult
import com.elsavia.data.repo.chatbotRepo.ChatbotCurrentPageType
import com.elsavia.data.repo.store.StoreRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.utils.getOsVersionFromBuild
import com.elsavia.data.utils.launchApiRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.threeten.bp.LocalTime
import timber.log.Timber

class ContactUsViewModel(
    private val lazyTracking: Lazy<UserTrackingRepo>,
    private val lazyDeepLinkManager: Lazy<DeepLinkManager>,
    private val lazyUserRepository: Lazy<UserRepo>,
    private val lazyStoreRepository: Lazy<StoreRepo>,
    private val lazyBlgMobileSDK: Lazy<BLGMobileSDK>
) : ViewModel() {

    /**
     * Each dependency is resolved from its Lazy wrapper on first use rather than when the view
     * model is built.
     */
    private val tracking by lazy { lazyTracking.value }
    private val deepLinkManager by lazy { lazyDeepLinkManager.value }
    private val userRepository by lazy { lazyUserRepository.value }
    private val storeRepository by lazy { lazyStoreRepository.value }
    private val blgMobileSDK by lazy { lazyBlgMobileSDK.value }

    /**
     * Every update replaces the whole state with a copy, so fields that are not named in a copy
     * keep their earlier values.
     */
    private val _uiState = MutableStateFlow(ContactUsUiState())
    val uiState: StateFlow<ContactUsUiState> = _uiState

    init {
        initialize()
    }

    fun initialize() {
        getContactUsData()
    }

    fun getContactUsData() {
        // Only apiState changes here, so a reload keeps showing the previous configuration and
        // seller while it runs.
        _uiState.value = _uiState.value.copy(apiState = ApiState.LOADING)

        viewModelScope.launchApiRequest(
            coroutineName = "loadContactUsData",
            exceptionBlock = {
                FirebaseCrashlytics.getInstance().recordException(it)
                _uiState.value = _uiState.value.copy(apiState = ApiState.ERROR, favoriteSeller = null)
            }
        ) {
            // Get contact configuration
            val configuration = blgMobileSDK.contactRepository.getContactConfiguration().checkResult()

            // Filter chat if outside hours
            val filteredConfiguration = if (!shouldDisplayChat()) {
                // The configuration is copied with CHAT providers removed, so the screen never
                // lists a chat entry outside the allowed hours.
                configuration.copy(
                    providers = configuration.providers.filter { it.kind != BLGContactKind.CHAT }
                )
            } else configuration

            // Get favorite seller
            val favoriteSellerId = userRepository.getFavoriteSellerId()
            // With no favorite seller (removing one leaves an empty id) the load ends here as IDLE
            // and clears the seller of an earlier load, so no seller or store lookup is made.
            if (favoriteSellerId.isNullOrEmpty()) {
                _uiState.value = _uiState.value.copy(
                    apiState = ApiState.IDLE,
                    blgContactConfiguration = filteredConfiguration,
                    favoriteSeller = null,
                    isSellerAvailable = false
                )
                return@launchApiRequest
            }

            var storeData: StoreData? = null
            // A failure while loading the seller or the store is caught here. It only drops the
            // seller, and the configuration is still shown as IDLE instead of taking the ERROR
            // path.
            val employee = try {
                userRepository.getFavoriteSellerData(favoriteSellerId).also { employee ->
                    // Look up the seller's store to know whether it is open
                    val sellerSiteId: String? = employee?.siteId
                    // If the seller has no siteId, storeData stays null and the seller is shown as
                    // unavailable.
                    if (employee != null && sellerSiteId != null) {
                        val store = storeRepository.findStoreById(sellerSiteId)
                        if (store != null) {
                            storeData = StoreData.from(store)
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to load favorite seller")
                null
            }

            // isSellerAvailable is true only when a store was found and its status reports open. A
            // missing store, status or seller all give false.
            _uiState.value = _uiState.value.copy(
                apiState = ApiState.IDLE,
                blgContactConfiguration = filteredConfiguration,
                favoriteSeller = employee,
                isSellerAvailable = storeData?.status?.isOpen() == true
            )
        }
    }

    /**
     * The current local time is compared with 8:00 and 22:00 through isBetween. For example, at
     * 23:15 this returns false and the chat provider is filtered out. Whether the bounds
     * themselves count is decided by isBetween.
     */
    fun shouldDisplayChat(): Boolean {
        return LocalTime.now().isBetween(LocalTime.of(8, 0), LocalTime.of(22, 0))
    }

    /**
     * Sends the generic screen view without an error flag, then the two other screen events for
     * the same page.
     */
    fun trackScreen() {
        trackScreenView()

        tracking.trackPrividexScreenView(Page.AccountContactUs())
        tracking.trackCSQScreen("Espace client", "Nous contacter")
    }

    fun trackScreenView(errorStatus: Boolean = false) {
        tracking.trackScreenView(
            page = Page.AccountContactUs(),
            errorStatus = errorStatus
        )
    }

    /**
     * The action string is parsed as a URI and handed to any app that handles ACTION_VIEW for it.
     */
    fun openApps(context: Context, action: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action)))
    }

    fun openChat() {
        tracking.trackCSQScreen(screenCategory = "Espace client", screenName = "Nous contacter - chat")
        // The chatbot destination reads this key to learn that it was opened from the contact
        // page.
        val bundle = Bundle()
        bundle.putParcelable(
            "chatbot_current_page_type",
            ChatbotCurrentPageType.CONTACT_PAGE
        )
        deepLinkManager.navigate(
            internalPath = "chatbot",
            arguments = bundle
        )
    }

    fun openHearingImpaired() {
        tracking.trackCSQScreen(
            "Espace client",
            "Nous contacter - Sourds et malentendants"
        )
        // Opens a fixed external page for deaf and hard-of-hearing users through the deep link
        // manager.
        deepLinkManager.open(Uri.parse("https://app.acce-o.fr/client/shop/"))
    }

    fun openLegals() {
        deepLinkManager.open(
            Uri.parse("https://www.shop.example/evenement/faq?question=point-de-contact-unique-pour-les-autorites-des-etats-membres")
        )
    }

    /**
     * The URL comes from the first action of the ILLEGAL_CONTENT option.
     */
    fun openReport(url: String) {
        tracking.trackCSQScreen(
            "Espace client",
            "Nous contacter - Signaler un contenu illicite"
        )

        deepLinkManager.open(Uri.parse(url))
    }

    fun redirectFavoriteSeller() {
        // This does nothing when no favourite seller has been loaded, including after a failed or
        // empty seller lookup.
        _uiState.value.favoriteSeller?.let { seller ->
            tracking.trackClickNavigation(Page.AccountContactUs(), "mon_vendeur_prefere")
            val bundle = Bundle().apply {
                // Missing names or site labels are passed as empty strings, so the destination
                // always receives both keys.
                putString("seller_name", seller.firstName ?: "")
                putString("seller_location", seller.siteLabel ?: "")
            }
            deepLinkManager.navigate(internalPath = "favorite_seller", arguments = bundle)
        }
    }

    fun openEmail(
        context: Context,
        title: String,
        email: String
    ) {
        // Device, OS and app version are filled into the string resource that forms the body of
        // the email.
        val deviceProduct: String = "${Build.MANUFACTURER} ${Build.MODEL}"
        val deviceOS: String = String.format(
            context.getString(R.string.contact_us_android_os),
            getOsVersionFromBuild(),
            Build.VERSION.SDK_INT.toString()
        )
        val appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        val isLogged = userRepository.isUserLogged
        // The contact id is used only for a logged-in user. A logged-in user without a profile or
        // contactId gets an empty id.
        val customerId = if (isLogged) {
            userRepository.profile?.contactId ?: ""
        } else {
            ""
        }
        // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The address
        // itself is passed in EXTRA_EMAIL.
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse("mailto:")
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, title)
        // The body is the device part followed by the customer-id part, which is added only when
        // logged in. For example, a logged-out user gets only the device, OS and version text.
        emailIntent.putExtra(
            Intent.EXTRA_TEXT,
            String.format(
                context.getString(R.string.contact_us_email),
                deviceProduct,
                deviceOS,
                appVersion ?: ""
            ) + if (isLogged)
                String.format(context.getString(R.string.contact_us_email_part2), customerId)
            else
                ""
        )
        context.startActivity(emailIntent)
    }

    /**
     * Only the sheet flag changes, so the loaded data and apiState stay as they are.
     */
    fun changeBottomSheetState(isOpen: Boolean) {
        _uiState.value = _uiState.value.copy(bottomSheetState = isOpen)
    }

    fun onClickContactConfiguration(
        context: Context,
        blgConfigItem: BLGContactConfigurationObject,
        label: String? = null
    ) {
        // Track navigation if label is provided
        label?.let {
            // The click is tracked before the action runs, so it is recorded even if the action
            // fails.
            tracking.trackClickNavigation(Page.AccountContactUs(), it)
        }

        when (blgConfigItem.kind) {
            BLGContactKind.WHATSAPP, BLGContactKind.MESSENGER -> {
                // first() throws when the option has no actions. Every branch that reads actions
                // relies on at least one being present.
                openApps(
                    context = context,
                    action = blgConfigItem.actions.first().value
                )
            }

            BLGContactKind.CHAT -> openChat()

            BLGContactKind.DEAF_HEARING_IMPAIRED -> openHearingImpaired()

            BLGContactKind.ILLEGAL_CONTENT -> {
                openReport(
                    url = blgConfigItem.actions.first().value
                )
            }

            // SUGGESTION and TECHNICAL_ISSUE share openEmail and differ only in the subject
            // resource. The address comes from the option's first action.
            BLGContactKind.SUGGESTION -> {
                openEmail(
                    context = context,
                    title = context.getString(R.string.contact_us_upgrade_mail_title),
                    email = blgConfigItem.actions.first().value
                )
            }

            BLGContactKind.TECHNICAL_ISSUE -> {
                openEmail(
                    context = context,
                    title = context.getString(R.string.contact_us_problem_mail_title),
                    email = blgConfigItem.actions.first().value
                )
            }

            else -> {}
        }
    }

    /**
     * Only sends a tracking event. Opening the legal page is done separately by openLegals.
     */
    fun trackOpenLegalMentions() {
        tracking.trackCSQScreen(
            screenCategory = "Espace client",
            screenName = "Nous contacter - mentions légales")
    }
}
