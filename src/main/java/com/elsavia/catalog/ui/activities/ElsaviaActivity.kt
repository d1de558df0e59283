/*
 * Base activity that the app's screens extend, wiring shared services, lifecycle-bound listeners
 * and remote app gating. Dependencies are injected lazily through Koin, and argument and
 * saved-state handling is delegated to two helper objects. On each start it registers EventBus,
 * broadcast receivers, an Android 14+ screenshot callback and two Realtime Database listeners (app
 * lock and minimum version); on each stop it undoes them and cancels mainScope. Remote config
 * drives navigation through deepLinkManager: an app-lock screen, onboarding, or a blocking update
 * dialog. Logout clears every user-bound repository before optionally returning home.
 */
package com.elsavia.catalog.ui.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.MenuItem
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.batch.android.Batch
import com.elsavia.core.R
import com.elsavia.core.managers.LoginWorkflowManager
import com.elsavia.core.managers.PermissionsManager
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.core.ui.ArgOwner
import com.elsavia.catalog.ui.InstanceStateOwner
import com.elsavia.catalog.ui.nullableParcelableState
import com.elsavia.catalog.ui.download.DownloadHost
import com.elsavia.core.ui.views.goToPlayStore
import com.elsavia.core.ui.views.setFlag
import com.elsavia.core.utils.ActivityStarterForResult
import com.elsavia.core.utils.PermissionsRequester
import com.elsavia.data.db.RealtimeDB
import com.elsavia.data.db.synced
import com.elsavia.data.db.getValueOrNull
import com.elsavia.data.db.beans.AppLockMessage
import com.elsavia.data.db.beans.MinVersionMessage
import com.elsavia.data.event.AppUpdateRequiredEvent
import com.elsavia.data.event.ClearHeaderCacheEvent
import com.elsavia.data.event.DisconnectEvent
import com.elsavia.data.managers.ChatManager
import com.elsavia.data.managers.CookiesManager
import com.elsavia.data.managers.EnvironmentManager
import com.elsavia.data.managers.PrivacyManager
import com.elsavia.data.repo.cart.CartRepo
import com.elsavia.data.repo.chatbotRepo.ChatbotRepository
import com.elsavia.data.repo.events.AppEvent
import com.elsavia.data.repo.infinity.InfinityRepo
import com.elsavia.data.repo.product.ProductRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.JaltaLiaRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.usecase.EmitAppEventUseCase
import com.elsavia.data.usecase.GetHomeHeaderUseCase
import com.elsavia.data.utils.getAppVersionCode
import com.elsavia.data.utils.takeIfNotBlankNor
import com.elsavia.data.utils.toHtml
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import java.util.UUID
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

@SuppressLint("Registered")
abstract class ElsaviaActivity private constructor(
    private val argOwnerHelper: ArgOwner.Helper,
    private val instanceStateOwnerHelper: InstanceStateOwner.Helper,
) :
    FragmentActivity(),
    PermissionsRequester,
    ActivityStarterForResult,
    DownloadHost,
    KoinComponent,
    ArgOwner,
    InstanceStateOwner {

    constructor() : this(ArgOwner.Helper(), InstanceStateOwner.Helper())

    /**
     * Null by default; subclasses override it to supply a chat rule id.
     */
    open val chatRuleId: UUID? = null

    val localBroadcaster by lazy { LocalBroadcastManager.getInstance(this) }
    val cookiesManager: CookiesManager by inject()
    val userRepo: UserRepo by inject()
    val chatbotRepo: ChatbotRepository by inject()
    val cartRepo: CartRepo by inject()
    private val productRepo: ProductRepo by inject()
    override val permissionsManager: PermissionsManager by inject()
    val chatManager: ChatManager by inject()
    val privacyManager: PrivacyManager by inject()
    val tracking: UserTrackingRepo by inject()
    val emitAppEventUseCase: EmitAppEventUseCase by inject()
    val deepLinkManager: DeepLinkManager by inject()
    val environmentManager: EnvironmentManager by inject()
    private val loginWorkflowManager by inject<LoginWorkflowManager>()
    /**
     * Replaced with a new MainScope in onCreate and onStart whenever a previous onStop has
     * cancelled it, so launches made after a restart are not silently dropped.
     */
    override var mainScope: CoroutineScope = MainScope()

    /**
     * Records the wish to receive EventBus events across start/stop cycles; the actual register
     * and unregister calls follow onStart and onStop.
     */
    private var registeredToEventBus = false
    /**
     * Both flags are false until the first onStart; afterwards exactly one of them is true.
     */
    var isStarted = false
        private set
    var isStopped = false
        private set

    /**
     * Holds the update dialog shown by onMinVersionMessage so a newer message can dismiss it
     * before showing another.
     */
    private var currentMinVersionDialog: Dialog? = null

    /**
     * Exposes the activity itself as the context required by the implemented interfaces.
     */
    override fun getContext(): Context = this

    fun hideKeyboard() {
        // Does nothing when no view has focus, because the window token is taken from the focused
        // view.
        currentFocus?.let {
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    open fun displayUrl(url: String, title: CharSequence? = null, isCaast: Boolean = false) {
        // Opens the URL in the app's own web view screen; the title is converted to a plain String
        // because the intent factory takes one.
        startActivity(
            MainActivity.webView(
                this,
                url,
                title?.toString(),
                isCaast
            )
        )
    }

    open fun displayUrlExternal(url: String) {
        // Any failure to start the viewer, such as no installed app handling the URI, is logged
        // and shown as a long toast instead of crashing.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (thr: Throwable) {
            Timber.e(thr, "error opening url externally")
            Toast.makeText(this, R.string.error_cannot_display_url, Toast.LENGTH_LONG).show()
        }
    }

    val infinityRepo: InfinityRepo by inject()

    /**
     * Time of the last screenshot that was actually reported; dropped screenshots do not move it.
     */
    private var lastScreenshotTime: Long = 0L

    open fun adjustStatusBarTransparency() {
        with(window) {
            // Clears translucent status and lets the window draw the system bar background, which
            // is required for the transparent statusBarColor below to show.
            setFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
            setFlag(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, true)
            statusBarColor = Color.TRANSPARENT
        }
    }

    /**
     * Only created on API 34 and above, where Activity.ScreenCaptureCallback exists; older devices
     * keep null and skip registration.
     */
    private val screenCaptureCallback: Activity.ScreenCaptureCallback? =
        if (Build.VERSION.SDK_INT >= 34) {
            Activity.ScreenCaptureCallback {
                // ignore screenshot callbacks fired within a second of the previous one
                val currentTimeMillis = System.currentTimeMillis()
                // Example: captures at 0 ms, 700 ms and 1200 ms report only the first and last,
                // because the 700 ms one is within 1000 ms of the stored time and does not update
                // it.
                if (currentTimeMillis - lastScreenshotTime > 1000) {
                    lastScreenshotTime = currentTimeMillis
                    CoroutineScope(Dispatchers.Main).launch {
                        emitAppEventUseCase(AppEvent.Screenshot)
                    }
                }
            }
        } else null

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            hideKeyboard()
            onBackPressedDispatcher.onBackPressed()
            true
        } else super.onOptionsItemSelected(item)


    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the window flags are applied before any content is set.
        adjustStatusBarTransparency()
        if (!mainScope.isActive) mainScope = MainScope()
        super.onCreate(savedInstanceState)
        // Arguments come from the launching intent's extras; instance state is restored from the
        // saved bundle, with the extras also passed to its helper.
        argOwnerHelper.onCreate(intent.extras)
        instanceStateOwnerHelper.onCreate(intent.extras, savedInstanceState)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Called after creation is complete so overrides of initChat can rely on the content view
        // already being in place.
        initChat()
    }

    /**
     * Empty hook for subclasses that need chat set up.
     */
    open fun initChat() {

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Forwards each new intent to the Batch SDK so notifications that reopen an existing
        // activity are still handled.
        Batch.onNewIntent(this, intent)
    }

    /**
     * Each entry pairs a filter with its receiver; entries are registered on every start and
     * unregistered on every stop, so they are active only while started.
     */
    private val localReceivers = mutableListOf<Pair<IntentFilter, BroadcastReceiver>>()
    private val externalReceivers = ArrayList<Pair<IntentFilter, BroadcastReceiver>>()

    override fun onStart() {
        if (!mainScope.isActive) mainScope = MainScope()
        // Registers here only if registerToEventBus was called earlier; onStop unregisters under
        // the same flag, keeping the calls balanced.
        if (registeredToEventBus) EventBus.getDefault().register(this)
        externalReceivers.forEach { (filter, r) -> registerReceiver(r, filter) }
        localReceivers.forEach { (filter, r) -> localBroadcaster.registerReceiver(r, filter) }
        super.onStart()
        isStopped = false
        isStarted = true
        if (Build.VERSION.SDK_INT >= 34) {
            try {
                // Wrapped in try/catch so a failure to register the screenshot callback is only
                // logged and does not abort onStart.
                screenCaptureCallback?.let { registerScreenCaptureCallback(mainExecutor, it) }
            } catch (e: Exception) {
                Timber.w(e, "Error while registering screen capture callback")
            }
        }
        val lifecycleOwner: LifecycleOwner = this
        if (isListeningForAppLock) {
            // Watches app_lock_v2/android/current, whose string value names the lock message to
            // show.
            val appLockRef = appLockV2ConfigRef.child("android/current")
            val syncedRef = appLockRef.synced()
            val listener =
                object : ValueEventListener {
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        dataSnapshot.getValueOrNull(String::class.java)
                            .also { value ->
                                val byLogging = value != environmentManager.currentAppLockV2Message
                                // Only reacts when the value differs from the one stored in
                                // environmentManager, so repeated snapshots with the same value do
                                // nothing.
                                if (byLogging) { // prevent double calls
                                    // Null or blank values are ignored and leave the stored value
                                    // unchanged.
                                    if (value?.isBlank() == false) {
                                        environmentManager.currentAppLockV2Message = value
                                        Timber.i("appLockV2ConfigRef : $value")
                                        // The value "none" clears the lock by sending the user to
                                        // onboarding; any other value is used as a child key under
                                        // app_lock_v2.
                                        if (value=="none") {
                                            deepLinkManager.navigate("onboarding")
                                        } else {
                                            val valueReference = appLockV2ConfigRef.child(value)
                                            val appLockMessageListener =
                                                object : ValueEventListener {
                                                    override fun onDataChange(snapshot: DataSnapshot) {
                                                        val s =
                                                            snapshot.getValueOrNull(AppLockMessage::class.java)
                                                        onAppLockV2(s)
                                                    }

                                                    override fun onCancelled(error: DatabaseError) {
                                                        Timber.e(
                                                            error.toException(),
                                                            "error getting ${valueReference.ref}"
                                                        )
                                                        onAppLockV2(null)
                                                    }
                                                }
                                            // The lock message is read once; a read failure passes
                                            // null to onAppLockV2, which then leaves the current
                                            // screen in place.
                                            valueReference.addListenerForSingleValueEvent(
                                                appLockMessageListener
                                            )
                                        }
                                    }
                                }
                            }
                    }

                    override fun onCancelled(error: DatabaseError) {
                        Timber.e(error.toException(), "error getting ${syncedRef.ref}")
                        // if no current lock, don't do anything if network issue
                        null == environmentManager.currentAppLockV2Message
                    }
                }
            // A new listener is attached on every start, so the ON_STOP observer below must detach
            // it to avoid duplicates piling up across start/stop cycles.
            syncedRef.addValueEventListener(listener)
            lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                fun onStop() {
                    Timber.d("lifecycle owner stopped, stop listening $syncedRef")
                    // The observer removes itself first so it runs only for the stop that matches
                    // this start.
                    lifecycleOwner.lifecycle.removeObserver(this)
                    syncedRef.removeEventListener(listener)
                }
            })
        }
        // The minimum version listener is always attached, unlike the app-lock one, which
        // subclasses can turn off through isListeningForAppLock.
        val listener = minVersionConfigRef.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                dataSnapshot.getValueOrNull(MinVersionMessage::class.java).also {
                    Timber.i("minVersionConfigRef : $it")
                    onMinVersionMessage(it)
                }
            }

            override fun onCancelled(error: DatabaseError) {
                Timber.e(error.toException(), "error getting ${minVersionConfigRef.ref}")
                Timber.i("minVersionConfigRef : null")
                // A failed read passes null, which dismisses any update dialog currently shown.
                onMinVersionMessage(null)
            }
        })
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStop() {
                Timber.d("lifecycle owner stopped, stop listening $minVersionConfigRef")
                lifecycleOwner.lifecycle.removeObserver(this)
                minVersionConfigRef.removeEventListener(listener)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Re-checks the last received minimum version message; onMinVersionMessage returns true
        // only when it shows the blocking update dialog.
        if (!onMinVersionMessage(currentMinVersionMessage)) {
            // wait a bit, may receive a new value
            Handler(Looper.getMainLooper())
                .postDelayed({
                    if (!isFinishing) {
                        // getAndSet(false) consumes the flag, so a pending chat request opens the
                        // chat only once.
                        if (ChatManager.shouldDisplayChatToNextDisplay.getAndSet(false)) {
                            deepLinkManager.navigate("chat")
                        }
                    }
                }, 1000)
        }
    }

    open val isListeningForAppLock = true
    private val minVersionConfigRef by lazy { RealtimeDB.conf("min_version/android").synced() }
    /**
     * Kept through the instance-state helper under the key min_version, which is what onResume
     * reads back.
     */
    private var currentMinVersionMessage by nullableParcelableState<MinVersionMessage>("min_version")
    /**
     * Read by the app-lock listener in onStart, which resolves both the current pointer and the
     * message it names under this reference.
     */
    internal val appLockV2ConfigRef by lazy { RealtimeDB.conf("app_lock_v2") }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the helper write its tracked state, including currentMinVersionMessage, after the
        // framework has filled the bundle.
        instanceStateOwnerHelper.onSaveInstanceState(outState)
    }

    override fun onStop() {
        if (Build.VERSION.SDK_INT >= 34) {
            try {
                screenCaptureCallback?.let { unregisterScreenCaptureCallback(it) }
            } catch (e: Exception) {
                Timber.w(e, "Error while registering screen capture callback")
            }
        }
        isStarted = false
        isStopped = true
        // Unregistration mirrors onStart in reverse, before super.onStop, so no event or broadcast
        // reaches the activity while it is stopped.
        if (registeredToEventBus) EventBus.getDefault().unregister(this)
        localReceivers.forEach { (_, r) -> localBroadcaster.unregisterReceiver(r) }
        externalReceivers.forEach { (_, r) -> unregisterReceiver(r) }
        // Cancels every coroutine started in mainScope; onStart creates a new scope for the next
        // cycle.
        mainScope.cancel("activity is stopped")
        super.onStop()
    }

    protected fun registerToEventBus() {
        // Ignored when the activity is finishing. If the activity is not yet started, only the
        // flag is set and onStart performs the registration.
        if (!isFinishing) {
            registeredToEventBus = true
            // if already started, register now; otherwise onStart will
            if (isStarted) EventBus.getDefault().register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(@Suppress("UNUSED_PARAMETER") event: DisconnectEvent) {
        // Delivered on the main thread; with the default argument, logout redirects to home.
        disconnect()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(@Suppress("UNUSED_PARAMETER") event: AppUpdateRequiredEvent) {
        displayAppNeedingToBeUpdated()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(@Suppress("UNUSED_PARAMETER") event: ClearHeaderCacheEvent) {
        // Clears the shared home header cache so the next request fetches it again.
        GetHomeHeaderUseCase.headerCache = null
    }

    /**
     * [android.view.KeyEvent.KEYCODE_BACK] has no effect while an [AppLockMessage] is displayed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean =
        if (keyCode == KeyEvent.KEYCODE_BACK && environmentManager.currentAppLockV2Message.takeIfNotBlankNor("none") != null) {
            true
        } else super.onKeyDown(keyCode, event)

    /**
     * Overridden by subclasses that report chat openings.
     */
    open fun tagChatOpening(prefill: String?) {
        // default is no-op, override for specific Context
    }

    /**
     * @param redirectToHome whether to navigate to home once logged out
     */
    fun logout(redirectToHome: Boolean = true) {
        // When no user is logged in, only a warning is logged and no navigation happens.
        if (!userRepo.isUserLogged) {
            Timber.w("User is already disconnected")
        } else {
            // Clears run in order; an exception stops the remaining ones, but the finally block
            // still redirects home when requested.
            try {
                cartRepo.clear()
                userRepo.clear()
                chatbotRepo.clearChatbotStates()
                productRepo.clear()
                cookiesManager.unsetCookies()
                jaltaLiaRepo.logout()
                chatManager.clear()
                // Resets the push attributes to null for the logged-out state.
                UserRepo.updatePushAttributes(null, null)
                // Updates the login workflow shortcut now that the user is logged out.
                loginWorkflowManager.setShortcut(context)
            } catch (thr: Exception) {
                Timber.w(thr, "Error during logout")
            } finally {
                if (redirectToHome) {
                    deepLinkManager.navigate("home")
                }
            }
        }
    }

    fun reopenMainActivityToHome() {
        // Starts MainActivity with no extras.
        startActivity(Intent(this, MainActivity::class.java))
    }

    private val jaltaLiaRepo by inject<JaltaLiaRepo>()

    /**
     * Display a customized popup asking the user to update the app.
     * Once the ok button on the popup is pushed, the app is closed.
     */
    open fun displayAppNeedingToBeUpdated() {
        // The dialog cannot be cancelled, so the only way out is the button, which opens the store
        // page and then ends the whole process.
        AlertDialog.Builder(this)
            .setTitle(R.string.error_app_to_update_title)
            .setMessage(R.string.error_app_to_update_message)
            .setPositiveButton(R.string.ok) { _, _ ->
                goToPlayStore()
                exitProcess(0)
            }
            .setCancelable(false)
            .show()
    }

    open fun disconnect() {
        // Subclasses may override this to change what a DisconnectEvent does; by default it logs
        // out and returns home.
        logout()
    }

    open fun onMinVersionMessage(messageNullable: MinVersionMessage?): Boolean {
        Timber.i("onMinVersionMessage : $messageNullable")
        // When finishing, it returns false without dismissing the dialog or storing the message.
        if (isFinishing) return false // protect
        currentMinVersionDialog?.dismiss()
        currentMinVersionDialog = null
        // Stored before validation, so even a message that shows no dialog replaces the previous
        // one for the next onResume.
        currentMinVersionMessage = messageNullable
        return messageNullable?.let { message ->
            val versionCode = message.version_code
            // Example: version_code 120 with an installed version code of 110 continues; 110 or
            // lower, or a missing code, returns false.
            if (versionCode != null && versionCode > getAppVersionCode()) {
                val title = message.title
                if (!title.isNullOrBlank()) {
                    val versionName = message.version_name
                    if (!versionName.isNullOrBlank()) {
                        val versionCodeStr = versionCode.toString()
                        // With version_code 120 and version_name "2.$CODE", the displayed name is
                        // "2.120", and every "$VERSION" in the title and body becomes "2.120".
                        val displayedVersionName = versionName.replace("\$CODE", versionCodeStr)
                        fun escape(str: String) =
                            str.replace("\$VERSION", displayedVersionName)
                        val body = message.message
                        // Title, version name and body must all be non-blank; any of them missing
                        // returns false and shows nothing.
                        if (!body.isNullOrBlank()) {
                            currentMinVersionDialog =
                                androidx.appcompat.app.AlertDialog.Builder(this)
                                    .setTitle(escape(title))
                                    .setMessage(escape(body).toHtml())
                                    .setCancelable(false)
                                    .setPositiveButton(
                                        message.button ?: getString(R.string.ok),
                                    ) { _, _ ->
                                        deepLinkManager.navigate("app_store_page")
                                        // The button opens the store page through deep linking and
                                        // closes only this activity.
                                        finish()
                                    }
                                    .show()
                            true
                        } else false
                    } else false
                } else false
            } else false
        } ?: false
    }

    open fun onAppLockV2(message: AppLockMessage?): Boolean {
        // A null message, from a failed read, leaves the current screen unchanged.
        if (message != null)
            deepLinkManager.navigate(
                "app_lock",
                bundleOf("app_lock_message" to message)
            )
        // Returns true in every case, including null.
        return true
    }

    override fun register(listener: ArgOwner.Listener) {
        // Both register overloads delegate to the helper that owns that kind of listener.
        argOwnerHelper.register(listener)
    }

    override fun register(listener: InstanceStateOwner.Listener) {
        instanceStateOwnerHelper.register(listener)
    }

}
