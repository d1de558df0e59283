package com.elsavia.data.managers

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.elsavia.data.conf.standInUrl
import com.prividex.consentmax.ConsentMAX
import com.prividex.consentmax.api.AnalyticsEvent
import com.prividex.consentmax.api.ConsentMaxAPI
import com.prividex.consentmax.api.ConsentMaxChannel
import com.prividex.consentmax.api.ConsentMaxConfig
import com.prividex.consentmax.api.UserContext
import com.prividex.consentmax.model.Retailer
import elsavia.core.BFFPrividexConfig
import elsavia.network.models.prividex.BLGUserIdentifierPrividex
import elsavia.network.repositories.implementation.PrividexHelper
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber

/**
 * true gives 1 and false gives 0; no other value is possible.
 */
fun Boolean.toInt(): Int {
    return if (this) 1 else 0
}

/**
 * Consent gate of the app. The user's choice per purpose comes from the ConsentMAX service, is kept
 * in the "privacy" preferences, and decides whether each SDK may run.
 */
class PrivacyManager(
    private val context: Context,
    private val installationManager: InstallationManager,
    private val environmentManager: EnvironmentManager
) {
    class ConsentStatus(val enabled: Boolean)

    /** The consent groups the older screens' privacy popin can highlight. */
    enum class PopinHighlight { ADS, CUSTOMER_RELATIONSHIP, ENRICHED_STATISTICS, PERSONALIZED_CONTENT, SOCIAL_NETWORK }

    /** The choices at one moment, read by the SDK set-ups. */
    class Consents(private val choices: Map<String, Boolean>) {
        val isFirebaseDefaultAccepted get() = choices[FIREBASE] == true
        val isFirebasePerformanceAccepted get() = choices[FIREBASE_PERFORMANCE] == true
        val isBatchAccepted get() = choices[BATCH] == true
        val isSolraRenEnabled get() = choices[SOLRAREN] == true
        fun isFirebaseCrashlyticsAccepted() = choices[FIREBASE_CRASHLYTICS] == true
        fun isAppsFlyerAccepted() = choices[APPSFLYER] == true
    }

    private val prefs = context.getSharedPreferences("privacy", Context.MODE_PRIVATE)
    private val ready = CompletableDeferred<Boolean>()
    private val consentListeners = mutableListOf<() -> Unit>()
    private var choices: Map<String, Boolean> =
        prefs.all.mapNotNull { (key, value) -> (value as? Boolean)?.let { key to it } }.toMap()
    private var consentRequired = choices.isEmpty()
    private var displayed = false

    /** An anonymous device is known to the consent service by its installation id. */
    val privacyUserId: String
        get() = installationManager.installationUUID

    private val config = ConsentMaxConfig(userContext = UserContext(country = "FR", language = "fr"), baseUrl = standInUrl("consent"))

    init {
        MainScope().launch {
            try {
                val details = ConsentMaxAPI.getDialogDetails(Retailer.ELSAVIA, token(), config, ConsentMaxChannel.APP)
                if (details != null) {
                    consentRequired = details.dialogSettings.visible
                    save(details.purposeGroups.flatMap { it.purposes }.associate { it.id to it.enabled })
                }
                ready.complete(details != null)
            } catch (e: Exception) {
                // The stored choices stay in force until the service answers.
                Timber.w(e, "privacy consents not loaded")
                ready.complete(false)
            }
        }
    }

    private suspend fun token(): String = withContext(Dispatchers.Default) {
        val prividex = environmentManager.envConfig.prividex
        PrividexHelper(object : BFFPrividexConfig {
            override val apiKey = prividex.apiKey
            override val issuer = prividex.issuer
        }).generateJWT(BLGUserIdentifierPrividex.fromEmail(privacyUserId, privacyUserId))
    }

    private fun save(newChoices: Map<String, Boolean>) {
        choices = choices + newChoices
        prefs.edit().apply { newChoices.forEach { (key, value) -> putBoolean(key, value) } }.apply()
    }

    /** Suspends until the consent service has answered; true when it gave the choices. */
    suspend fun waitForSdkReady(): Boolean = ready.await()

    fun isManagerReady(): Boolean = ready.isCompleted

    fun userHaveToConsent(): Boolean = consentRequired

    fun isPrivacyDisplayed(): Boolean = displayed

    /** Calls [callback] each time the user saves choices. */
    fun onConsentChange(callback: () -> Unit) {
        consentListeners.add(callback)
    }

    /** Calls [callback] with the current choices, then again after each change. */
    fun withConsents(callback: (Consents) -> Unit) {
        callback(Consents(choices))
        onConsentChange { callback(Consents(choices)) }
    }

    fun displayPrivacy(activity: FragmentActivity, isFirstLaunch: Boolean) {
        displayed = true
        MainScope().launch {
            ConsentMAX.showDialogIfNeeded(
                activity = activity,
                retailer = Retailer.ELSAVIA,
                jwtToken = token(),
                config = ConsentMaxConfig(
                    userContext = config.userContext,
                    forceDisplayRetailerChoices = true,
                    requireUserChoice = isFirstLaunch,
                    baseUrl = config.baseUrl
                ),
                onEvent = { event, groups ->
                    when (event) {
                        AnalyticsEvent.ACCEPT_ALL, AnalyticsEvent.REJECT_ALL, AnalyticsEvent.CUSTOM_CHOICES -> {
                            save(groups.flatMap { it.purposeChoices }.associate { it.purposeId to it.enabled })
                            consentRequired = false
                            displayed = false
                            consentListeners.toList().forEach { it() }
                        }
                        AnalyticsEvent.DISMISS, AnalyticsEvent.NO_DISPLAY, AnalyticsEvent.ERROR -> displayed = false
                        else -> Unit
                    }
                }
            )
        }
    }

    fun getConsents(): Map<String, ConsentStatus> = choices.mapValues { ConsentStatus(it.value) }

    /** Hands the choices to a web page, which reads them from window.appConsents; null before any is known. */
    fun getConsentJS(): String? = choices.takeIf { it.isNotEmpty() }?.let {
        "window.appConsents = ${JSONObject(it.mapValues { (_, enabled) -> enabled.toInt() })};"
    }

    fun isAlgoliaAccepted() = choices[ALGOLIA] == true
    fun isAttraqtEnabled() = choices[ATTRAQT] == true
    fun isAppsFlyerAccepted() = choices[APPSFLYER] == true
    fun isPrividexAccepted() = choices[PRIVIDEX] == true
    fun isAdsAccepted() = choices[ADS] == true
    fun isBazaarVoiceAccepted() = choices[BAZAARVOICE] == true
    fun isPianoAnalyticsEnabled() = choices[PIANO] == true
    val isChatAccepted get() = choices[CHAT] == true

    fun isAnonymousStatisticsAccepted() = installationManager.isAnonymousStatisticsAccepted

    fun updateisAnonymousStatistics(accepted: Boolean) {
        installationManager.isAnonymousStatisticsAccepted = accepted
    }

    companion object {
        // Purpose ids of the consent service
        const val ALGOLIA = "algolia"
        const val ATTRAQT = "attraqt"
        const val APPSFLYER = "appsflyer"
        const val PRIVIDEX = "prividex"
        const val ADS = "ads"
        const val BAZAARVOICE = "bazaarvoice"
        const val PIANO = "piano"
        const val CHAT = "chat"
        const val FIREBASE = "firebase"
        const val FIREBASE_PERFORMANCE = "firebase_performance"
        const val FIREBASE_CRASHLYTICS = "firebase_crashlytics"
        const val BATCH = "batch"
        const val SOLRAREN = "solraren"
    }
}
