/*
 * Backs the durablife welcome screen: it exposes login state, an Infinity loyalty flag and two
 * device lists as read-only StateFlows, and turns user clicks into tracking events plus deep-link
 * navigation. The flows hold defaults until load() is called. load() reads the login state at
 * once, then starts two independent coroutines that fill the loyalty flag and the device lists.
 * Each click handler sends its tracking events first and then navigates or opens a URI through
 * deeplinkManager.
 */
package com.elsavia.feature.durablife.presentation

import android.content.Context
import android.os.Bundle
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsavia.core.R
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.data.models.bff.isInfinity
import com.elsavia.data.repo.chatbotRepo.ChatbotAssistantMetadata
import com.elsavia.data.repo.chatbotRepo.ChatbotAssistantType
import com.elsavia.data.repo.chatbotRepo.ChatbotCurrentPageType
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.tracking.AuthOrigin
import com.elsavia.data.tracking.Page
import com.elsavia.data.usecase.SetCurrentPageUseCase
import com.elsavia.data.utils.launchApiRequest
import com.elsavia.data.utils.webHostUrl
import com.elsavia.feature.durablife.modelui.entities.DeviceUi
import com.elsavia.feature.durablife.modelui.mappers.toUi
import com.elsavia.feature.durablife.presentation.usecases.FetchDevicesUseCase
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

class WelcomeViewModel(
    lazyFetchDevicesUseCase: Lazy<FetchDevicesUseCase>,
    lazyUserRepo: Lazy<UserRepo>,
    lazyDeeplinkManager: Lazy<DeepLinkManager>,
    lazyTrackingRepo: Lazy<UserTrackingRepo>,
    private val setCurrentPageUseCase: SetCurrentPageUseCase,
) : ViewModel() {
    /**
     * Each dependency is resolved on first access. The init block touches trackingRepo right away,
     * so that one is resolved when the ViewModel is built.
     */
    private val fetchDevicesUseCase by lazyFetchDevicesUseCase
    private val userRepo by lazyUserRepo
    private val deeplinkManager by lazyDeeplinkManager
    private val trackingRepo by lazyTrackingRepo

    private val _isUserLogged: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isUserLogged: StateFlow<Boolean> = _isUserLogged.asStateFlow()

    private val _hasSubscribedToInfinity: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val hasSubscribedToInfinity: StateFlow<Boolean> = _hasSubscribedToInfinity.asStateFlow()

    /**
     * Null means the devices have not loaded yet. A failed load sets an empty list, so the UI can
     * tell "loading" apart from "nothing to show".
     */
    private val _devices = MutableStateFlow<ImmutableList<DeviceUi>?>(null)
    val devices = _devices.asStateFlow()

    /**
     * Starts empty and is left unchanged if the device fetch fails.
     */
    private val _newDevices = MutableStateFlow<ImmutableList<DeviceUi>>(persistentListOf())
    val newDevices = _newDevices.asStateFlow()

    /**
     * Runs once per ViewModel instance, so the screen view is tracked once rather than on every
     * load() call.
     */
    init {
        trackingRepo.trackScreenView(Page.DurablifeWelcome)
        trackingRepo.trackCSQScreen("Assistance", "Assistance")
    }

    /**
     * Every call re-reads the login flag and starts both requests again. Results from the
     * coroutines overwrite the flows in whatever order they finish.
     */
    fun load() {
        _isUserLogged.value = userRepo.isUserLogged

        viewModelScope.launchApiRequest("loadUserLoyalty") {
            loadUserLoyalty()
        }
        viewModelScope.launchApiRequest("loadDevices") {
            loadDevices()
        }

        setCurrentPageUseCase(Page.DurablifeWelcome)
    }

    /**
     * runCatching catches the failure, so it never reaches launchApiRequest and cannot affect the
     * device request. Both a failure and a null loyalty leave the flag false. Only isInfinity ==
     * true sets it.
     */
    private suspend fun loadUserLoyalty() {
        runCatching {
            userRepo.getUserLoyalty()
        }.onFailure {
            Timber.e(it, "Failed to load user loyalty")
            _hasSubscribedToInfinity.value = false
        }.onSuccess { loyalty ->
            _hasSubscribedToInfinity.value = loyalty?.isInfinity == true
        }
    }

    private suspend fun loadDevices() {
        runCatching {
            // Both device lists below are built from this single call's items. Failure is caught
            // here, so it stays separate from the loyalty request.
            fetchDevicesUseCase(null, 0, 15)
        }.onFailure {
            Timber.e(it, "Failed to load devices")
            _devices.value = persistentListOf()
        }.onSuccess { devices ->
            val items = devices.items
            // Only the first two items are shown, in the order returned, so five fetched devices
            // give two here. newDevices is filtered from the same full items with no cap. Its
            // cutoff is the current UTC time minus one month, worked out again for each item. A
            // purchase 20 days ago passes and one 40 days ago does not. isAfter is strict, so a
            // purchase exactly at the cutoff is left out.
            _devices.value = items
                .take(2)
                .map { device -> device.toUi() }
                .toImmutableList()

            // Devices bought during the last month
            _newDevices.value = items
                .filter { device -> device.buyingDate.isAfter(OffsetDateTime.now(ZoneOffset.UTC).minusMonths(1)) }
                .map { device -> device.toUi() }
                .toImmutableList()
        }
    }

    fun onLoginClick() {
        trackingRepo.trackClickNavigation(Page.DurablifeWelcome, "clic_sinscrire_ou_se_connecter")
        trackingRepo.trackCSQScreen("Assistance", "Assistance - Se connecter", true)

        // After login, the redirection key routes back to durablife_welcome, and login_register
        // false requests the login flow rather than sign-up.
        deeplinkManager.navigate(
            "login_identifier",
            bundleOf(
                "login_origin" to AuthOrigin.NORMAL,
                "login_register" to false,
                "login_redirection" to "durablife_welcome",
            ),
        )
    }

    fun onContactUsClick() {
        trackingRepo.trackClickNavigation(Page.DurablifeWelcome, "clic_contactez_nous", putSourceWhenCategoryNull = false)
        deeplinkManager.navigate("contact")
    }

    fun onLinkOpen(
        text: String,
        link: String,
        index: Int,
    ) {
        trackingRepo.trackClickNavigation(
            Page.DurablifeWelcome,
            "clic_question_frequente",
            label = text,
        )
        trackingRepo.trackCSQScreen(
            "Assistance",
            "Assistance - Question $index",
            true,
        )
        // index is used only in the tracking label. The link is opened as given.
        deeplinkManager.open(link.toUri())
    }

    fun onSeeFaqClick(link: String) {
        trackingRepo.trackClickNavigation(
            Page.DurablifeWelcome,
            "clic_consulter_la_faq",
            putSourceWhenCategoryNull = false,
        )
        trackingRepo.trackCSQScreen(
            "Assistance",
            "Assistance - Consulter la FAQ",
            true,
        )
        deeplinkManager.open(link.toUri())
    }

    fun onSubscribeToInfinityClubClick(context: Context) {
        trackingRepo.trackClickNavigation(
            Page.DurablifeWelcome,
            "clic_adherer_au_club_infinity",
        )
        trackingRepo.trackCSQScreen(
            "Assistance",
            "Assistance - Adhérer au Club Infinity",
            true,
        )

        // The URL comes from the context's web host combined with the Infinity webview string
        // resource, so this needs a Context rather than using the ViewModel's own state.
        deeplinkManager.open(
            context.webHostUrl(R.string.webviews_infinity).toUri(),
        )
    }

    fun onFirstUseClick(
        reference: String,
        saleId: String,
        saleLineItemId: String,
        buyingDate: String,
    ) {
        trackingRepo.trackClickNavigation(
            Page.DurablifeWelcome,
            "clic_guide_de_premiere_utilisation",
            putSourceWhenCategoryNull = false,
        )

        // buyingDate must be a two-digit day, two-digit month and four-digit year separated by
        // slashes. Any other form makes LocalDate.parse throw, and nothing here catches it.
        // atStartOfDay turns the date into midnight of that day for the metadata.
        val dateFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
        val date = LocalDate.parse(buyingDate, dateFormatter).atStartOfDay()

        val metadata = ChatbotAssistantMetadata(
            saleId = saleId,
            lineItemId = saleLineItemId,
            itemBuyingDate = date,
        )

        // The chatbot gets the reference as a one-element list, plus the parsed date inside
        // metadata and the raw buyingDate string under its own key.
        val bundle = Bundle().apply {
            putStringArrayList("chatbot_pimids", arrayListOf(reference))
            putParcelable("chatbot_metadata", metadata)
            putParcelable("chatbot_assistant_type", ChatbotAssistantType.DURABLIFE)
            putParcelable("chatbot_current_page_type", ChatbotCurrentPageType.AFTER_SALES_PAGE)
            putString("chatbot_sav_buying_date", buyingDate)
        }

        deeplinkManager.navigate(
            "chatbot",
            bundle,
        )
    }

    fun onSeeAdvantagesClick() {
        trackingRepo.trackClickNavigation(
            Page.DurablifeWelcome,
            "clic_voir_mes_avantages",
        )
        // Unlike the other handlers, this call passes no third argument.
        trackingRepo.trackCSQScreen(
            "Assistance",
            "Assistance - Gérer mes contrats",
        )
        deeplinkManager.navigate(
            "infinity",
        )
    }

    /**
     * Only tracks the click. Nothing is navigated or opened here.
     */
    fun onHandleDevicesClick() {
        trackingRepo.trackClickNavigation(
            Page.DurablifeWelcome,
            "clic_gerer_vos_equipements",
            putSourceWhenCategoryNull = false,
        )
    }
}
