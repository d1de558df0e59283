/*
 * Bootstraps the process at startup: it registers a process-wide lifecycle observer, publishes the
 * instance through CurrentApplication, and configures remote config, date-time support, database
 * persistence and Bazaarvoice before starting Koin and pulling managers from it. Privacy consent
 * then gates the remaining SDKs. Piano Analytics takes its privacy mode from PrivacyManager, and
 * once the consent SDK is ready, a coroutine applies the Firebase, Batch and CSQ opt-ins.
 * Push-token callbacks write the user's profile and loyalty into push attributes, or clear them
 * when the token fetch fails.
 */
package com.elsavia.catalog

import android.app.Application
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import com.batch.android.Batch
import com.batch.android.BatchActivityLifecycleHelper
import com.bazaarvoice.bvandroidsdk.BVLogLevel
import com.bazaarvoice.bvandroidsdk.BVSDK
import com.bazaarvoice.bvandroidsdk.BazaarEnvironment
import com.elsavia.catalog.managers.MODULE_MANAGERS
import com.elsavia.catalog.ui.MODULE_UI
import com.elsavia.catalog.ui.activities.MainActivity
import com.elsavia.catalog.ui.chat.ChatRestoreActivity
import com.elsavia.catalog.usecase.MODULE_USECASES
import com.elsavia.catalog.viewmodels.MODULE_VIEW_MODELS
import com.elsavia.data.conf.MODULE_APP
import com.elsavia.data.conf.MODULE_APIS
import com.elsavia.data.managers.ChatManager
import com.elsavia.data.managers.EnvironmentManager
import com.elsavia.data.managers.PrivacyManager
import com.elsavia.data.repo.MODULE_REPOS
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.utils.crash.CrashlyticsTree
import com.elsavia.feature.durablife.di.durablifeModule
import com.solraren.CSQ
import com.google.firebase.FirebaseApp
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.jakewharton.threetenabp.AndroidThreeTen
import io.piano.android.analytics.Configuration
import io.piano.android.analytics.PianoAnalytics
import io.piano.android.analytics.model.OfflineStorageMode
import io.piano.android.analytics.model.PrivacyMode
import io.piano.android.analytics.model.VisitorIDType
import io.piano.android.analytics.model.VisitorStorageMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber

/**
 * Assigned in onCreate; reading it before Application.onCreate has run throws
 * UninitializedPropertyAccessException.
 */
lateinit var CurrentApplication: BLGApplication

open class BLGApplication : Application() {
    private var appLifeCycleObserver: LifeCycleListener? = null

    override fun onCreate() {
        super.onCreate()
        appLifeCycleObserver = LifeCycleListener()
        // ProcessLifecycleOwner reports ON_START and ON_STOP for the app as a whole, not for each
        // activity, so the listener sees one foreground and one background event per visible
        // session.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifeCycleObserver!!)
        CurrentApplication = this

        val remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // Within this 300-second window, fetchAndActivate serves cached values instead of
            // contacting the server again.
            minimumFetchIntervalInSeconds = 300
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        // The fetch is asynchronous and onCreate does not wait for it, so anything that reads
        // remote config during startup may still get defaults or the last activated values.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Timber.i("remote config updated")
                } else {
                    if (task.exception != null)
                        Timber.e(task.exception, "remote config failed")
                    else
                        Timber.e("remote config failed")
                }
            }

        AndroidThreeTen.init(this)

        FirebaseApp.initializeApp(this)

        // Persistence has to be enabled before the database instance is used for anything else,
        // otherwise Firebase throws.
        Firebase.database.setPersistenceEnabled(true)

        initializeBazaarVoice()

        // Subclass hook that runs before startKoin, so it cannot resolve Koin dependencies.
        onCustomInit()

        // Must run before the getKoin lookups below. A second startKoin in the same process
        // throws.
        startKoin {
            androidContext(this@BLGApplication)
            modules(MODULE_APP)
            modules(MODULE_MANAGERS)
            modules(MODULE_APIS)
            modules(MODULE_REPOS)
            modules(MODULE_USECASES)
            modules(MODULE_UI)
            modules(MODULE_VIEW_MODELS)
            modules(durablifeModule)
        }

        // These eager lookups throw at startup if none of the modules above defines the requested
        // type.
        val userRepo : UserRepo = getKoin().get()
        val environmentManager : EnvironmentManager = getKoin().get()
        val privacyManager : PrivacyManager = getKoin().get()
        val chatManager : ChatManager = getKoin().get()

        CSQ.start(this)

        initPianoAnalytics(privacyManager)

        // plant a new Tree
        Timber.plant(CrashlyticsTree(Log.INFO, privacyManager))

        // clear deprecated settings
        userRepo.clearDeprecatedSettings(this)

        // Captured by the consent callback so that Batch.start and its setup run at most once,
        // even if consents arrive several times; opting out later does not reset it.
        var isBatchStarted = false

        MainScope().launch {

            // Suspends until the consent SDK is ready, while the rest of onCreate carries on
            // without waiting.
            privacyManager.waitForSdkReady()

            withContext(Dispatchers.Main) {
                privacyManager.withConsents { consents ->
                    // Define Firebase consents
                    FirebaseApp.getInstance().setDataCollectionDefaultEnabled(consents.isFirebaseDefaultAccepted)
                    FirebasePerformance.getInstance().setPerformanceCollectionEnabled(consents.isFirebasePerformanceAccepted)

                    val userTrackingRepo : UserTrackingRepo = getKoin().get()
                    userTrackingRepo.updatePrivacyConfig(false)

                    // Define Batch consents
                    if (consents.isBatchAccepted) {
                        // Opt-in is repeated on every accepted callback, but the start block below
                        // runs only the first time.
                        Batch.optIn(this@BLGApplication)

                        if (!isBatchStarted) {
                            isBatchStarted = true
                            Batch.start(environmentManager.envConfig.batch.apiKey)
                            registerActivityLifecycleCallbacks(BatchActivityLifecycleHelper())
                            Batch.Push.setSmallIconResourceId(com.elsavia.core.R.drawable.ic_notification)
                            Batch.Push.setNotificationsColor(getColor(com.elsavia.data.R.color.blg_orange))
                            Batch.Push.requestNotificationPermission(this@BLGApplication)
                        }
                    } else {
                        Batch.optOut(this@BLGApplication)
                    }

                    // define solraRen consents
                    if (consents.isSolraRenEnabled)
                        CSQ.optIn(this@BLGApplication)
                    else
                        CSQ.optOut()
                }
            }
        }

        // Gives the chat manager a web view for a legal-information page and the intent used to
        // restore a chat session.
        chatManager.init(this, MainActivity.webView(this, "https://m.shop.example/evenement/infos-legales#ong-private"), ChatRestoreActivity.intent(this))

        // Success and failure each have their own listener on the token task. Success pushes the
        // current profile and loyalty attributes, and failure clears them by passing nulls.
        FirebaseMessaging.getInstance().token.addOnSuccessListener{ token ->
            Timber.d("onCreate: Firebase A4S Token=$token, Batch InstallID=${Batch.User.getInstallationID()}")

            UserRepo.updatePushAttributes(userRepo.profile, userRepo.loyalty)
        }

        FirebaseMessaging.getInstance().token.addOnFailureListener{ e ->
            Timber.e(e, "onCreate: Firebase A4S Token2 error")
            UserRepo.updatePushAttributes(null, null)
        }
    }

    //Bazaar voices configuration
    private fun initializeBazaarVoice() {
        BVSDK.builder(this, BazaarEnvironment.PRODUCTION)
            .logLevel(BVLogLevel.INFO)
            .build()
    }

    private fun initPianoAnalytics(privacyManager: PrivacyManager) {
        val visitorStorageMode = VisitorStorageMode.FIXED
        val siteId = if ("prod".contains("prod")) 631669 else 631670

        val pAConfig = Configuration
            .Builder("analytics.shop.example", siteId, "event", null, VisitorIDType.UUID, OfflineStorageMode.REQUIRED, visitorStorageMode,
            0, 395, 395, 395, 30, defaultAppVisit = false, defaultInAppClick = false, defaultGeolocalization = true, null)
            .defaultPrivacyMode(
                when {
                    // The order of these branches matters. Refused anonymous statistics forces
                    // OPTOUT even when Piano is enabled. For example, accepted statistics with
                    // Piano disabled falls through to EXEMPT.
                    privacyManager.isAnonymousStatisticsAccepted().not() -> PrivacyMode.OPTOUT
                    privacyManager.isPianoAnalyticsEnabled() -> PrivacyMode.OPTIN
                    else -> PrivacyMode.EXEMPT
                }
            )
            .build()

        // A failed init is logged and swallowed, so startup continues without analytics.
        try {
            PianoAnalytics.init(this, pAConfig)
        } catch (e: Exception) {
            Timber.e(e, "PianoAnalytics init failed")
        }
    }

    /**
     * Empty by default. Subclasses override it to add startup steps, which run after the SDK setup
     * and before Koin starts.
     */
    protected open fun onCustomInit() {
        // Do nothing
    }
}
