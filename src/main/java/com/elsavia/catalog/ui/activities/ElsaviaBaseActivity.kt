/*
 * Provides a shared base for MVP activities. It resolves repositories and managers lazily from the
 * Koin root scope. It runs labors on a coroutine scope that onStop cancels and onStart rebuilds,
 * and it registers EventBus and every stored local and external broadcast receiver again on each
 * start, removing them on each stop. Navigation requests go through a Displayer object that starts
 * the matching screen. On each start it hands the app-lock and minimum-version database references
 * to listenUntilStop, shows non-cancelable dialogs for them, and passes the stored messages back
 * on resume. SmartLock callbacks are queued by name until a Google credentials client connects.
 */
package com.elsavia.catalog.ui.activities

import com.elsavia.catalog.ui.activities.ar.ARActivity
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.MainThread
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.elsavia.catalog.LaborExecution
import com.elsavia.catalog.LaborListenerFactory
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.data.repo.infinity.InfinityRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.JaltaLiaRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.db.beans.AppLockMessage
import com.elsavia.data.db.beans.MinVersionMessage
import com.elsavia.data.db.listenUntilStop
import com.elsavia.data.managers.ChatManager
import com.elsavia.data.managers.CookiesManager
import com.elsavia.data.managers.InstallationManager
import com.elsavia.core.managers.PermissionsManager
import com.elsavia.data.managers.PrivacyManager
import com.elsavia.catalog.navigation.Displayer
import com.elsavia.catalog.provider.BLGFileProvider
import com.elsavia.catalog.ui.ArgOwner
import com.elsavia.catalog.ui.BaseLaborListener
import com.elsavia.catalog.ui.BaseMvpFragment
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.BlgUiComponent
import com.elsavia.catalog.ui.InstanceStateOwner
import com.elsavia.catalog.ui.comparator.ComparatorActivity
import com.elsavia.catalog.ui.instore.products.ProductInStoreActivity
import com.elsavia.catalog.ui.download.DownloadHost
import com.elsavia.catalog.ui.labor
import com.elsavia.catalog.ui.login.SignInUpActivity
import com.elsavia.catalog.ui.nullableParcelableState
import com.elsavia.catalog.ui.privacy.PrivacyPopin
import com.elsavia.catalog.ui.product.ProductDetailsActivity
import com.elsavia.catalog.ui.store.info.StoreInfoActivity
import com.elsavia.catalog.ui.views.ChatButtonView
import com.elsavia.catalog.ui.views.goToPlayStore
import com.elsavia.catalog.ui.views.longToast
import com.elsavia.core.ui.views.setFlag
import com.elsavia.catalog.ui.views.setLightStatusBarUnderlay
import com.elsavia.catalog.ui.webview.WebViewActivity
import com.elsavia.catalog.utils.ContextOwner
import com.elsavia.catalog.utils.ScreenComponent
import com.elsavia.catalog.utils.SmartLock
import com.elsavia.catalog.utils.isInfinityReady
import com.elsavia.data.utils.toHtml
import com.elsavia.data.utils.getAppVersionCode
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.auth.api.credentials.IdentityProviders
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.database.DatabaseReference
import com.hannesdorfmann.mosby3.mvp.MvpActivity
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.elsavia.data.models.user.rcu.UserAccountInfo
import java.io.File
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import org.greenrobot.eventbus.EventBus
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import timber.log.Timber
import kotlin.system.exitProcess

/**
 * Request code used when a credential save needs a resolution; onActivityResult only logs this
 * result.
 */
private const val RC_WRITE_SMARTLOCK = 97

/**
 * Request code for the credential read resolution; onActivityResult hands the returned Credential
 * to smartlockReadCallback.
 */
private const val RC_READ_SMARTLOCK = 98

/**
 * The private constructor takes the two helpers that collect ArgOwner and InstanceStateOwner
 * listeners; onCreate feeds them the intent extras and saved bundle, and onSaveInstanceState
 * writes their state back.
 */
abstract class ElsaviaBaseActivity<V : MvpView, P : MvpPresenter<V>> private constructor(
    private val argOwnerHelper: ArgOwner.Helper,
    private val instanceStateOwnerHelper: InstanceStateOwner.Helper
) : MvpActivity<V, P>(), MvpScreenHost, ContextOwner, DownloadHost, ScreenComponent, BlgUiComponent, LaborListenerFactory, ArgOwner, InstanceStateOwner {

    /**
     * Subclasses go through this no-arg constructor, which gives each activity instance its own
     * new pair of helpers.
     */
    constructor() : this(ArgOwner.Helper(), InstanceStateOwner.Helper())

    companion object {
        // Shared by all instances. One second after a resume that shows neither a lock nor a
        // min-version dialog, getAndSet reads and clears it, so only one activity opens the chat,
        // without the warning.
        val shouldDisplayChatToNextDisplay = AtomicBoolean(false)
    }

    /**
     * Assigned in onCreate and replaced in onStart when the previous onStop cancelled it; reading
     * scope before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var _scope: CoroutineScope

    override val jobs: HashMap<String, Job> = HashMap()

    /**
     * Returns whichever scope is current, so a reference kept by a caller across onStop points to
     * a cancelled scope.
     */
    override val scope: CoroutineScope get() = _scope

    /** A PDF download (DownloadHost) runs on the labors' scope. */
    override val mainScope: CoroutineScope get() = scope

    override fun getContext(): Context = this

    val activity: ElsaviaBaseActivity<*, *> get() = this

    /**
     * Created on first access, which happens only when a local receiver is registered or
     * unregistered.
     */
    val localBroadcaster: LocalBroadcastManager by lazy { LocalBroadcastManager.getInstance(this) }

    /**
     * Each injected field resolves its dependency from skope, the Koin root scope, on first access
     * rather than when the activity is constructed.
     */
    val cookiesManager: CookiesManager by inject()
    val userRepo: UserRepo by inject()
    val installRepo: InstallationManager by inject()
    override val permissionsManager: PermissionsManager by inject()

    val chatManager: ChatManager by inject()
    val privacyManager: PrivacyManager by inject()

    val tracking: UserTrackingRepo by inject()

    private val jaltaLiaRepo: JaltaLiaRepo by inject()

    val infinityRepo: InfinityRepo by inject()

    /** true if the activity is between onStart and onStop. */
    var isStarted = false
        /**
         * Set only in onStart and cleared in onStop; registerToEventBus and the broadcast helpers
         * register at once only when it is true and otherwise leave it to the next onStart.
         */
        private set

    /** true if the activity is after onStop. */
    var isStopped = false
        /**
         * Both flags are false before the first onStart; whenExternalBroadcast checks this one to
         * refuse registrations after a stop.
         */
        private set

    /**
     * Makes onStart register and onStop unregister on every cycle; nothing in this class resets it
     * to false.
     */
    private var registeredToEventBus = false

    /**
     * Pairs stay for the activity's whole life: every onStart registers each one again and every
     * onStop unregisters each one, and no method removes a single pair.
     */
    private val localReceivers = arrayListOf<Pair<IntentFilter, BroadcastReceiver>>()
    private val externalReceivers = arrayListOf<Pair<IntentFilter, BroadcastReceiver>>()
    /**
     * Keeps notifyUserOfForcedLogout to one dialog at a time; the dialog's OK button clears it.
     */
    private var disconnectingUser = false

    /**
     * True only when this activity was started for a result, because callingActivity is null
     * otherwise.
     */
    fun isCalledForResult(): Boolean = callingActivity != null

    /**
     * A non-null rule id enables the chat button in initChat; with null, initChat does nothing and
     * isChatRuleEnabled depends only on an ongoing conversation.
     */
    open val chatRuleId: UUID? = null
    open val chatPrefillMessage: String? = null
    /**
     * Hook that openChatDialog calls with the prefill text before the chat dialog opens; empty by
     * default.
     */
    open fun tagChatOpening(prefill: String?) {
    }

    /**
     * Null leaves the status bar as it is in onResume; true or false is applied through
     * setLightStatusBarUnderlay.
     */
    open val lightStatusBarUnderlay: Boolean? = true

    /**
     * onDestroy closes this scope only when it is not the root scope, so with this getter it never
     * closes it.
     */
    override val skope: Scope
        get() = getKoin().scopeRegistry.rootScope

    /**
     * Reified so that T's class reaches Koin; the lookup is deferred until the returned Lazy is
     * first read.
     */
    inline fun <reified T : Any> inject(qualifier: Qualifier? = null, noinline parameters: (() -> ParametersHolder)? = null): Lazy<T> =
        lazy { skope.get<T>(T::class, qualifier, parameters) }

    override fun register(listener: ArgOwner.Listener) {
        argOwnerHelper.register(listener)
    }

    override fun register(listener: InstanceStateOwner.Listener) {
        instanceStateOwnerHelper.register(listener)
    }

    /**
     * An ongoing conversation enables chat even without a rule id; otherwise the rule id must be
     * set and enabled in chatManager.
     */
    fun isChatRuleEnabled(): Boolean {
        return chatManager.hasOngoingConversation() || chatRuleId?.let { chatManager.isRuleEnabled(it) } ?: false
    }

    /**
     * Ignored while finishing. When already started it registers at once; otherwise the flag makes
     * the next onStart register.
     */
    protected fun registerToEventBus() {
        if (isFinishing) return
        registeredToEventBus = true
        if (isStarted) EventBus.getDefault().register(this)
    }

    /**
     * Forwards only to a presenter that is a BaseMvpPresenter and ignores any other presenter; the
     * labor listener's disconnect calls this.
     */
    open fun disconnect() {
        (presenter as? BaseMvpPresenter<*>)?.disconnect()
    }

    /**
     * Acts only when the layout has a ChatButtonView with id buttonChat; whenChatEnabled then
     * shows it with the active and last flags or hides it. The button's click opens the chat with
     * chatPrefillMessage.
     */
    open fun initChat() {
        chatRuleId?.let { chatRuleId ->
            findViewById<View>(R.id.buttonChat) as? ChatButtonView ?: return
            whenChatEnabled(chatRuleId) { active, last ->
                if (!active) findViewById<ChatButtonView>(ViewIds.buttonChat).hide()
                else findViewById<ChatButtonView>(ViewIds.buttonChat)?.show(active, last) {
                    openChatDialog(chatPrefillMessage)
                }
            }
        }
    }

    /**
     * The back arrow goes through onBackPressed, while addCloseButton calls finish directly.
     */
    fun Toolbar.addBackButton() {
        setNavigationIcon(R.drawable.ic_back)
        setNavigationOnClickListener { onBackPressed() }
    }

    fun Toolbar.addCloseButton() {
        setNavigationIcon(R.drawable.ic_close)
        setNavigationOnClickListener { finish() }
    }

    /**
     * When the offers open in-app, a missing token, a token that is not Infinity-ready or a
     * missing profile each launch the Infinity sign-in; with a profile, checkProfileForInfinity
     * decides. Otherwise the subscription page opens in an external browser.
     */
    fun displayInfinityOffers() {
        infinityRepo.shouldOpenInApp { infinityAvailable ->
            if (infinityAvailable) {
                val token = userRepo.token
                when {
                    token == null -> infinitySignin.launch(Unit)
                    !token.isInfinityReady() -> infinitySignin.launch(Unit)
                    else -> userRepo.profile?.let { checkProfileForInfinity(it) } ?: infinitySignin.launch(Unit)
                }
            } else displayInfinitySubscription(false)
        }
    }

    /**
     * The anim flag is not read; this always starts the intent built by MainActivity.myInfinity.
     */
    override fun displayMyInfinity(anim: Boolean) {
        startActivity(MainActivity.myInfinity(this))
    }

    /**
     * Splits url_myInfinity at its first '#': for "a/b#c" the path is "a/b" and the fragment "c".
     * In-app mode uses webviews_host and displayUrl; otherwise it uses web_host_shop and an
     * external browser.
     */
    internal fun displayInfinitySubscription(inapp: Boolean) {
        if (inapp) {
            val builder = Uri.Builder().scheme("https").authority(getString(R.string.webviews_host))
            getString(R.string.url_myInfinity).let { str ->
                val urlFragmentIndex = str.indexOf("#")
                if (urlFragmentIndex < 0) {
                    builder.path(str)
                } else {
                    builder.path(str.substring(0, urlFragmentIndex))
                    builder.fragment(str.substring(urlFragmentIndex + 1))
                }
            }
            displayUrl(builder.build().toString())
        } else {
            val builder = Uri.Builder().scheme("https").authority(getString(R.string.web_host_shop))
            getString(R.string.url_myInfinity).let { str ->
                val urlFragmentIndex = str.indexOf("#")
                if (urlFragmentIndex < 0) {
                    builder.path(str)
                } else {
                    builder.path(str.substring(0, urlFragmentIndex))
                    builder.fragment(str.substring(urlFragmentIndex + 1))
                }
            }
            displayUrlExternal(builder.build().toString())
        }
    }

    /** Opens the AR viewer on the panel of the category whose url path is [urlPathName]. */
    fun startAr(urlPathName: String) = startActivity(ARActivity.getIntent(this, urlPathName))

    override fun displayPrivacyPopin(cancelable: Boolean, highlights: List<PrivacyManager.PopinHighlight>, callback: (() -> Unit)?) {
        PrivacyPopin.show(this, cancelable, highlights = highlights, callback = callback)
    }

    /**
     * Every method starts a screen or delegates to an activity method, then returns true.
     */
    override val displayer: Displayer = object : Displayer {
        val activity = this@ElsaviaBaseActivity

        override fun displayAccount() = activity.run {
            startActivity(MainActivity.account(this))
            true
        }

        override fun displayCart(): Boolean {
            startActivity(MainActivity.cart(activity))
            return true
        }

        override fun displayPendingOrders() = activity.run {
            startActivity(MainActivity.purchases(this))
            true
        }

        override fun displayOpeco(opeco: String, title: String?, facets: String?) = activity.run {
            startActivity(MainActivity.opeco(this, opeco, title, facets))
            true
        }

        override fun displaySearchResult(term: String, facets: String?) = activity.run {
            startActivity(MainActivity.search(this, term, facets))
            true
        }

        override fun displayMyInfinity() = activity.run {
            displayMyInfinity()
            true
        }

        override fun displayInfinityOffers() = activity.run {
            displayInfinityOffers()
            true
        }

        override fun displayLoyalty() = activity.run {
            startActivity(MainActivity.loyalty(this))
            true
        }

        override fun displayInterventions() = activity.run {
            startActivity(MainActivity.aftersales(this))
            true
        }

        override fun displayIntervention(id: String) = activity.run {
            startActivity(MainActivity.intervention(this, id))
            true
        }

        override fun displayMileRixItem(id: Int) = activity.run {
            startActivity(MainActivity.mileRix(this, id))
            true
        }

        override fun displayOrders() = activity.run {
            startActivity(MainActivity.purchases(this))
            true
        }

        // The order id is not used; like displayOrders and displayPendingOrders, this opens the
        // purchases screen.
        override fun displayOrder(id: String) = activity.run {
            startActivity(MainActivity.purchases(this))
            true
        }

        override fun displayAppStorePage() = activity.run {
            displayAppStorePage()
            true
        }

        override fun displayOnboarding() = activity.run {
            startActivity(SignInUpActivity.onboarding(this))
            true
        }

        override fun displayCatalog(multimedia: Boolean) = activity.run {
            startActivity(MainActivity.catalog(this, multimedia))
            true
        }

        override fun displayCategory(slug: String, facets: String?, title: String?) = activity.run {
            startActivity(MainActivity.category(this, slug, facets, title))
            true
        }

        override fun displayProduct(productId: String, storeId: String?) = activity.run {
            displayProduct(productId, storeId)
            true
        }

        override fun displayStores() = activity.run {
            startActivity(MainActivity.stores(this))
            true
        }

        override fun displayStore(storeId: String) = activity.run {
            startActivity(StoreInfoActivity.getIntent(this, storeId))
            true
        }

        override fun openChatDialog(prefill: String?) = activity.run {
            openChatDialog(prefill)
            true
        }

        override fun displayHome() = activity.run {
            startActivity(MainActivity.home(this))
            true
        }

        override fun displayWebview(uri: Uri, title: String?) = activity.run {
            displayUrl(uri.toString(), title)
            true
        }

        // Hands the PDF to an external viewer through openPdf rather than the WebView.
        override fun displayPdf(uri: Uri) = activity.run {
            openPdf(uri)
            true
        }
    }

    /**
     * Each call returns a new listener whose disconnect and update prompt reach this activity;
     * exec is not read.
     */
    override fun listener(exec: LaborExecution): BaseLaborListener = object : BaseLaborListener() {
        val activity: ElsaviaBaseActivity<V, P> get() = this@ElsaviaBaseActivity

        override fun disconnect() {
            this@ElsaviaBaseActivity.disconnect()
        }

        override fun displayAppNeedingToBeUpdated() {
            this@ElsaviaBaseActivity.displayAppNeedingToBeUpdated()
        }
    }

    /**
     * Queued under the name "save", so a second request made before the client connects replaces
     * the first rather than saving twice.
     */
    fun askToUpdateSmartLock(username: String, password: String) {
        whenSmartLockReady("save") {
            it.save(username, password)
        }
    }

    @MainThread
    fun whenLocalBroadcast(action: String, callback: (Intent) -> Unit) {
        // Ignored while finishing. The receiver is kept for the activity's life and registered
        // again on each start; it is registered now only if already started, and its callback also
        // skips while finishing.
        if (isFinishing) return
        val filter = IntentFilter(action)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (!isFinishing) callback(intent)
            }
        }
        localReceivers += filter to receiver
        if (isStarted) localBroadcaster.registerReceiver(receiver, filter)
    }

    @MainThread
    fun whenExternalBroadcast(action: String, callback: (Intent) -> Unit) {
        // Unlike the local variant, this throws after onStop instead of returning quietly, yet it
        // still accepts registrations while finishing.
        if (isStopped) throw IllegalStateException("not after activity is stopped")
        val filter = IntentFilter(action)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (!isFinishing) callback(intent)
            }
        }
        externalReceivers += filter to receiver
        if (isStarted) registerReceiver(receiver, filter)
    }

    fun whenPrivacyConsentsChanged(callback: () -> Unit) {
        // The callback runs on every CONSENTS_CHANGED local broadcast, whether or not any consent
        // actually changed.
        whenLocalBroadcast("CONSENTS_CHANGED") { if (!isFinishing) callback() }
    }

    /**
     * The callback first gets (true, false) when consent is already given and the rule becomes
     * active. After that it runs again only when a consent broadcast changes the chat consent
     * value: with (false, false) on a withdrawal, once the rule is active on a grant. A broadcast
     * that leaves consent unchanged is ignored.
     */
    fun whenChatEnabled(ruleId: UUID, callback: (Boolean, Boolean) -> Unit) {
        // Last chat consent seen, compared on each broadcast. Trace: false at the call registers
        // only the receiver; a grant sets it true and reports (true, false) once the rule is
        // enabled; a later withdrawal reports (false, false).
        var consent = privacyManager.isChatAccepted

        // Each call registers another persistent consent receiver; when consent is already given,
        // it is registered only inside the first whenEnabled callback.
        fun checkAndUpdateWhenConsentsChanged() = whenPrivacyConsentsChanged {
            val featureEnabled = privacyManager.isChatAccepted
            val enabledChanged = consent != featureEnabled
            consent = featureEnabled
            if (!enabledChanged) return@whenPrivacyConsentsChanged
            // whenEnabled runs nothing without consent, so a withdrawal is reported here.
            if (!featureEnabled) {
                if (!isFinishing) callback.invoke(false, false)
                return@whenPrivacyConsentsChanged
            }
            // featureEnabled is true on this path, so a grant is reported as (true, false) once
            // chatManager reports the rule enabled.
            chatManager.whenEnabled(ruleId) {
                if (!isFinishing) callback.invoke(featureEnabled, false)
            }
        }

        if (consent) chatManager.whenEnabled(ruleId) {
            if (!isFinishing) {
                callback.invoke(true, false)
                checkAndUpdateWhenConsentsChanged()
            }
        }
        else checkAndUpdateWhenConsentsChanged()
    }

    /**
     * Uses the same path and fragment split as displayInfinitySubscription on webviews_host; the
     * https scheme keeps displayUrl on the WebView branch.
     */
    open fun displayElsaviaUrl(@StringRes pathResId: Int, title: CharSequence? = null) {
        val host = getString(R.string.webviews_host)
        val builder = Uri.Builder().scheme("https").authority(host)
        getString(pathResId).let { str ->
            val urlFragmentIndex = str.indexOf("#")
            if (urlFragmentIndex < 0) {
                builder.path(str)
            } else {
                builder.path(str.substring(0, urlFragmentIndex))
                builder.fragment(str.substring(urlFragmentIndex + 1))
            }
        }
        val route = builder.build().toString()
        displayUrl(route, title)
    }

    open fun displayUrlExternal(@StringRes url: Int) {
        displayUrlExternal(getString(url))
    }

    /**
     * Any failure, such as no app handling ACTION_VIEW for the URI, is logged and shown as the
     * download_browser_needed toast.
     */
    open fun displayUrlExternal(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (t: Throwable) {
            Timber.e(t, "error opening url externally")
            Toast.makeText(this, R.string.download_browser_needed, Toast.LENGTH_LONG).show()
        }
    }

    fun displayUrl(url: String, @StringRes title: Int) {
        displayUrl(url, getString(title))
    }

    /**
     * Plain http URLs are logged as a warning and handed to an external app; any other URL, https
     * or otherwise, opens in WebViewActivity.
     */
    override fun displayUrl(url: String, title: CharSequence?) {
        when {
            url.startsWith("http://") -> {
                Timber.w(IllegalStateException("try to display $url"))
                displayUrlExternal(url)
            }
            else -> startActivity(WebViewActivity.intent(this, url, title))
        }
    }

    /**
     * Returns when no view has focus, because the window token comes from the focused view.
     */
    fun hideKeyboard() {
        val view = currentFocus ?: return
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Checks fragments in reverse of the manager's list order. The first BaseMvpFragment that
     * refuses blocks back, other fragment types are skipped, and no fragments means true.
     */
    open fun canPressBack(): Boolean {
        supportFragmentManager.fragments.reversed().forEach { fragment ->
            if (fragment is BaseMvpFragment<*, *>) if (!fragment.canPressBack()) return false
        }
        return true
    }

    fun displayComparator() {
        startActivity(ComparatorActivity.intent(this))
    }

    /**
     * A null, empty or blank storeId opens the general product page; any other value opens the
     * in-store page. isNullOrBlank smart-casts storeId to non-null in the first branch.
     */
    fun displayProduct(productId: String, storeId: String? = null) {
        when {
            !storeId.isNullOrBlank() -> {
                startActivity(ProductInStoreActivity.intent(this, productId, storeId))
            }
            else -> {
                startActivity(ProductDetailsActivity.intent(this, productId))
            }
        }
    }

    /**
     * Only the read result carries data: a Credential in the extras goes to smartlockReadCallback
     * with checkFailure false. A result without that extra does nothing, and other request codes
     * go to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            RC_READ_SMARTLOCK -> {
                // smartlock
                if (data != null && data.hasExtra(Credential.EXTRA_KEY)) {
                    val credential = data.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
                    if (credential != null) smartlockReadCallback?.invoke(credential.id, credential.password, false)
                }
            }
            RC_WRITE_SMARTLOCK -> {
                // smartlock
                Timber.i("SmartLock updated")
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Window flags are set and the scope is created before super.onCreate, where MvpActivity
     * creates the presenter. The helpers are fed after super, from the launch intent extras and
     * the saved bundle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        adjustStatusBarTransparency()
        _scope = MainScope()
        super.onCreate(savedInstanceState)
        argOwnerHelper.onCreate(intent.extras)
        instanceStateOwnerHelper.onCreate(intent.extras, savedInstanceState)
    }

    /**
     * Chat setup waits for onPostCreate, so the subclass's onCreate has already had its chance to
     * inflate the chat button.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        initChat()
    }

    /**
     * Helper state is written after super, into the same outState bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        instanceStateOwnerHelper.onSaveInstanceState(outState)
    }

    /**
     * The toolbar home arrow hides the keyboard and calls onBackPressed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            hideKeyboard()
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Under the callbacks lock it drops pending SmartLock callbacks and, if connected, stops
     * auto-manage and disconnects the client before super.onDestroy.
     */
    override fun onDestroy() {
        val scope = skope
        if (!scope.isRoot) scope.close()
        credentialsApiClient?.let {
            synchronized(smartLockInitCallbacks) {
                smartLockInitCallbacks.clear()
                if (it.isConnected) {
                    it.stopAutoManage(this)
                    it.disconnect()
                }
            }
            credentialsApiClient = null
        }
        super.onDestroy()
    }

    /**
     * In-app, a labor refreshes the access token inside execute before it opens the in-app page;
     * otherwise the page opens externally.
     */
    private fun startInfinitySubscription() {
        infinityRepo.shouldOpenInApp {
            if (it) labor("startInfinitySubscription") {
                execute {
                    jaltaLiaRepo.refreshAccessToken(userRepo)
                    displayInfinitySubscription(true)
                }
            }
            else displayInfinitySubscription(false)
        }
    }

    /**
     * The status bar style is applied before super. If neither the stored app-lock nor the
     * min-version message shows a dialog, a check runs one second later and opens the chat only if
     * the shared flag was set.
     */
    override fun onResume() {
        applyLightStatusBarUnderlay()
        super.onResume()
        if (!onAppLockMessage(currentAppLockMessage) && !onMinVersionMessage(currentMinVersionMessage)) {
            Handler(Looper.getMainLooper()).postDelayed({
                if (!isFinishing && shouldDisplayChatToNextDisplay.getAndSet(false)) openChatDialog(displayWarning = false)
            }, 1000L)
        }
    }

    /**
     * A scope cancelled by the last onStop is replaced, then EventBus and every stored receiver
     * are registered before super.onStart and the state flags change.
     */
    override fun onStart() {
        if (!_scope.isActive) {
            _scope = MainScope()
        }
        if (registeredToEventBus) EventBus.getDefault().register(this)
        externalReceivers.forEach { (filter, receiver) -> registerReceiver(receiver, filter) }
        localReceivers.forEach { (filter, receiver) -> localBroadcaster.registerReceiver(receiver, filter) }
        super.onStart()
        isStopped = false
        isStarted = true
        // Only subclasses that keep isListeningForAppLock true listen to the android/current
        // child, which keepSynced keeps synchronized locally.
        if (isListeningForAppLock) {
            appLockConfigRef.child("android/current").run {
                keepSynced(true)
                this@ElsaviaBaseActivity.listenUntilStop<AppLockMessage>(this) { onAppLockMessage(it) }
            }
        }

        // The min-version record is listened to on every start, whatever isListeningForAppLock
        // says.
        listenUntilStop<MinVersionMessage>(minVersionConfigRef) { onMinVersionMessage(it) }
    }

    /**
     * Mirrors onStart in reverse. Cancelling scope stops the labor coroutines running on it, and
     * the next onStart creates a new scope.
     */
    override fun onStop() {
        isStarted = false
        isStopped = true
        if (registeredToEventBus) EventBus.getDefault().unregister(this)
        localReceivers.forEach { (_, receiver) -> localBroadcaster.unregisterReceiver(receiver) }
        externalReceivers.forEach { (_, receiver) -> unregisterReceiver(receiver) }
        scope.cancel("activity is stopped")
        super.onStop()
    }

    /**
     * Registered at construction, since the Activity Result API needs registration before the
     * activity starts. On return, a ready token leads to the profile check, a token that is not
     * ready shows a technical error, and no token does nothing.
     */
    private val infinitySignin = registerForActivityResult(SignInUpActivity.InfinitySignIn()) {
        userRepo.token?.let {
            if (it.isInfinityReady()) userRepo.profile?.let { profile -> checkProfileForInfinity(profile) }
            else {
                Timber.e(Exception("user token is not infinity ready"))
                showErrorAsPopup(R.string.error_technical_title, R.string.error_infinity_not_ready)
            }
        }
    }

    /**
     * Checks once more with completion disabled, so a profile that is still incomplete is logged
     * as an error instead of starting the flow again.
     */
    private val infinityProfileCompletion = registerForActivityResult(SignInUpActivity.ProfileCompletion()) {
        userRepo.profile?.let { checkProfileForInfinity(it, canStartProfileCompletionWorflow = false) }
    }

    /**
     * The profile argument is not read; completeness comes from userRepo. Complete starts the
     * subscription, incomplete starts completion once, and otherwise it gives up.
     */
    private fun checkProfileForInfinity(profile: UserAccountInfo, canStartProfileCompletionWorflow: Boolean = true) {
        when {
            userRepo.isProfileComplete() -> {
                Timber.i("User profile is complete, start subscription")
                startInfinitySubscription()
            }
            canStartProfileCompletionWorflow -> {
                Timber.i("User profile is incomplete, start completion")
                infinityProfileCompletion.launch(Unit)
            }
            else -> Timber.e(IllegalStateException(), "User profile still incomplete, abort")
        }
    }

    /**
     * The file is converted by BLGFileProvider into a Uri before it is handed to the external
     * viewer.
     */
    fun openPdf(file: File) {
        val uri = BLGFileProvider.getUriForFile(file)
        return openPdf(uri)
    }

    fun openPdf(@StringRes url: Int) {
        val uri = Uri.parse(getString(url))
        return openPdf(uri)
    }

    fun openPdf(url: String) {
        val uri = Uri.parse(url)
        return openPdf(uri)
    }

    /**
     * NO_HISTORY keeps the viewer out of the history once the user leaves it, and the read grant
     * lets it open the Uri. Any launch error becomes a toast.
     */
    fun openPdf(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/pdf")
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        try {
            startActivity(intent)
        } catch (e: Exception) {
            Timber.w(e, "error opening pdf $uri")
            longToast(getString(R.string.error_cannot_display_pdf))
        }
    }

    /**
     * Any earlier pending callback with the same name is dropped first. A connected client runs
     * the callback now and a connecting one queues it; otherwise the callback is queued and a new
     * client is built. A build exception or connection failure clears both the client and the
     * queue.
     */
    fun whenSmartLockReady(name: String, callback: (SmartLock) -> Unit) {
        synchronized(smartLockInitCallbacks) {
            // Java monitors are reentrant, so cancel can take the lock while the outer block still
            // holds it.
            fun cancel() {
                // google init fail eg: google api not available
                synchronized(smartLockInitCallbacks) {
                    credentialsApiClient = null
                    smartLockInitCallbacks.clear()
                }
            }

            val credentials = credentialsApiClient
            val smartlock = smartlock
            smartLockInitCallbacks.removeAll { it.first == name }
            if (credentials != null && smartlock != null) {
                // When the client exists, isConnecting tells a connection still in progress from a
                // ready client.
                if (credentials.isConnecting) {
                    Timber.d("asked smartlock while connecting")
                    smartLockInitCallbacks += name to callback
                } else {
                    // already ready
                    Timber.d("asked smartlock when already initialized")
                    callback(smartlock)
                }
                return@synchronized
            } else {
                Timber.d("asked smartlock when non initialized")
            }
            smartLockInitCallbacks += name to callback
            try {
                val activity = this

                // Both operations do nothing once the activity is finishing or destroyed. On
                // success read reports the stored credential with checkFailure true; on failure it
                // keeps the callback for onActivityResult and starts the resolution.
                val smartlockHelper = object : SmartLock {
                    override fun read(callback: (String, String?, Boolean) -> Unit) {
                        if (isFinishing || isDestroyed) return
                        val request = CredentialRequest.Builder().setAccountTypes(IdentityProviders.GOOGLE).setPasswordLoginSupported(true).build()
                        Auth.CredentialsApi.request(credentialsApiClient!!, request).setResultCallback { result ->
                            if (result.status.isSuccess) result.credential!!.run { callback.invoke(id, password, true) }
                            else {
                                Timber.e("Google api checkSmartLock - onFailure: ${result.credential} and has resolution: ${result.status.hasResolution()}")
                                smartlockReadCallback = callback
                                result.status.startResolutionForResult(activity, RC_READ_SMARTLOCK)
                            }
                        }
                    }

                    override fun save(username: String, password: String) {
                        if (isFinishing || isDestroyed) return
                        SmartLock.saveCredentials(credentialsApiClient!!, username, password) { status ->
                            if (!isFinishing && status.hasResolution()) status.startResolutionForResult(activity, RC_WRITE_SMARTLOCK)
                        }
                    }

                }

                val credentialsOptions = CredentialsOptions.Builder()
                        .forceEnableSaveDialog()
                        .build()

                // enableAutoManage ties connect and disconnect to this activity and sends failures
                // to the listener, which calls cancel.
                credentialsApiClient = GoogleApiClient.Builder(this)
                        .addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {
                            override fun onConnected(connectionHint: Bundle?) {
                                Timber.i("Google api onConnected")
                                // Under the lock, publishes the helper and runs every queued
                                // callback in insertion order before clearing the queue.
                                synchronized(smartLockInitCallbacks) {
                                    val smartlock = smartlockHelper
                                    this@ElsaviaBaseActivity.smartlock = smartlock
                                    smartLockInitCallbacks.forEach { it.second(smartlock) }
                                    smartLockInitCallbacks.clear()
                                }
                            }

                            override fun onConnectionSuspended(cause: Int) {
                                Timber.w("onConnectionSuspended")
                            }

                        })
                        .enableAutoManage(this, 0, GoogleApiClient.OnConnectionFailedListener {
                            Timber.e("onConnectionFailed")
                            cancel()
                        })
                        .addApi(Auth.CREDENTIALS_API, credentialsOptions)
                        .build()
            } catch (e: Exception) {
                Timber.e(e, "Google api client exception")
                cancel()
            }
        }
    }

    /**
     * Guarded by its own monitor; entries are name and callback pairs, at most one per name.
     */
    private val smartLockInitCallbacks = arrayListOf<Pair<String, (SmartLock) -> Unit>>()
    private var smartlock: SmartLock? = null

    /**
     * Set only when a read needs a resolution; onActivityResult uses it for RC_READ_SMARTLOCK.
     */
    private var smartlockReadCallback: ((id: String, password: String?, checkFailure: Boolean) -> Unit)? = null

    private var credentialsApiClient: GoogleApiClient? = null

    /**
     * Clears the translucent status flag and draws a transparent status bar background; onCreate
     * calls it before super.onCreate.
     */
    open fun adjustStatusBarTransparency() {
        val window = window
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.setFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)

        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.setFlag(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, true)

        // finally change the color
        window.statusBarColor = Color.TRANSPARENT
    }

    fun applyLightStatusBarUnderlay() {
        lightStatusBarUnderlay?.let { window?.setLightStatusBarUnderlay(it) }
    }

    /**
     * Needs a CoordinatorLayout with id rootContent, and without one nothing is shown. The message
     * may take up to five lines.
     */
    open fun snack(@StringRes resId: Int, duration: Int = Snackbar.LENGTH_LONG) {
        val root: CoordinatorLayout? = findViewById<CoordinatorLayout>(ViewIds.rootContent)
        root?.run {
            val snackbar = Snackbar.make(root, resId, duration)
            val snackbarTextView = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
            snackbarTextView?.maxLines = 5
            snackbar.show()
        }
    }

    open fun snack(text: CharSequence, duration: Int = Snackbar.LENGTH_LONG) {
        val root: CoordinatorLayout? = findViewById<CoordinatorLayout>(ViewIds.rootContent)
        root?.run {
            val snackbar = Snackbar.make(root, text, duration)
            val snackbarTextView = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
            snackbarTextView?.maxLines = 5
            snackbar.show()
        }
    }

    // App Lock

    fun isAppCurrentlyLocked() = currentAppLockMessage != null
    /**
     * When false, onStart adds no app-lock listener and onAppLockMessage returns false without
     * showing a dialog.
     */
    open val isListeningForAppLock: Boolean = true
    private var currentAppLockDialog: Dialog? = null
    /**
     * Stored through nullableParcelableState under key "app_lock"; onResume hands it back to
     * onAppLockMessage.
     */
    private var currentAppLockMessage: AppLockMessage? by nullableParcelableState("app_lock")

    /**
     * Returns true only when a dialog is shown. Each call first dismisses the old dialog and
     * replaces the stored message, so a null message clears the lock. A dialog needs both a title
     * and a message, and the button label defaults to OK.
     */
    open fun onAppLockMessage(message: AppLockMessage?): Boolean {
        if ("release" == "mock") return false
        Timber.i("onAppLockMessage : $message")
        if (isFinishing || !isListeningForAppLock) return false
        currentAppLockDialog?.run { dismiss() }
        currentAppLockDialog = null
        currentAppLockMessage = message
        return if (message != null && !message.title.isNullOrBlank() && !message.message.isNullOrBlank()) {
            val button = message.button ?: getString(R.string.ok)
            val link = message.link?.takeIf { it.isNotBlank() }
            currentAppLockDialog = AlertDialog.Builder(this)
                    .setTitle(message.title)
                    .setMessage(message.message.toHtml())
                    .setCancelable(false)
                    .setPositiveButton(button) { _, _ ->
                        val decorView = window.decorView as ViewGroup
                        // With a non-blank link the button opens it and the stored message stays,
                        // so the next resume shows the lock again; without a link the process
                        // exits.
                        if (link != null) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                        else System.exit(0)
                    }.show()
            true
        } else false
    }

    internal val appLockConfigRef: DatabaseReference by lazy { AppLockConfigRef() }

    // Min Version

    open fun onMinVersionMessage(message: MinVersionMessage?): Boolean {
        if ("release" == "mock") return false
        Timber.i("onMinVersionMessage : $message")
        if (isFinishing) return false
        currentMinVersionDialog?.run { dismiss() }
        currentMinVersionDialog = null
        currentMinVersionMessage = message
        // A dialog needs a version_code above the installed one, plus a title, version_name and
        // message. Example: version_code 420 and version_name "4.2 ($CODE)" give "4.2 (420)",
        // which then replaces $VERSION in the title and message.
        return if (message?.version_code != null && message.version_code > getAppVersionCode()
                && !message.title.isNullOrBlank() && !message.version_name.isNullOrBlank() && !message.message.isNullOrBlank()) {
            val button = message.button ?: getString(R.string.ok)
            val versionName = message.version_code.toString().let { code -> message.version_name.replace("\$CODE", code) }

            fun String.escape() = replace("\$VERSION", versionName)
            currentMinVersionDialog = AlertDialog.Builder(this)
                    .setTitle(message.title.escape())
                    .setMessage(message.message.escape().toHtml())
                    .setCancelable(false)
                    .setPositiveButton(button) { _, _ ->
                        displayAppStorePage()
                        // After the store page opens, this activity finishes.
                        finish()
                    }.show()
            true
        } else false
    }

    private val minVersionConfigRef: DatabaseReference by lazy { MinVersionConfigRef() }
    private var currentMinVersionDialog: Dialog? = null
    private var currentMinVersionMessage: MinVersionMessage? by nullableParcelableState("min_version")

    /**
     * A package name other than the hard-coded one starts another package's launch intent, logging
     * any failure and showing a toast; otherwise the store listing opens.
     */
    fun displayAppStorePage() {
        if (packageName != "fr.elsavia.application") {
            try {
                startActivity(packageManager.getLaunchIntentForPackage("dev.firebase.appdistribution"))
            } catch (t: Throwable) {
                Timber.e(t, "error launching app tester")
                longToast("Une erreur est survenue avec AppTester")
            }
        } else {
            // The market URI is tried first; when no app can handle it, ActivityNotFoundException
            // falls back to the web store page. The flags open it in a separate task.
            val uri = Uri.parse("market://details?id=" + "fr.elsavia.application")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            try {
                startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + "fr.elsavia.application")))
            }
        }
    }

    /**
     * displayWarning defaults to true; only the delayed resume path passes false.
     */
    fun openChatDialog(prefill: String? = null, displayWarning: Boolean = true) {
        tagChatOpening(prefill)
        chatManager.openChatDialog(this, prefill, displayWarning)
    }

    fun onConnectionNeeded() {
        notifyUserOfForcedLogout()
    }

    /**
     * Calls made while the dialog is up are ignored. Confirming clears the flag and restarts
     * MainActivity on its home screen.
     */
    override fun notifyUserOfForcedLogout() {
        if (disconnectingUser) return
        disconnectingUser = true
        AlertDialog.Builder(this)
                .setTitle(R.string.error_technical_title)
                .setMessage(R.string.error_forced_logout)
                .setCancelable(false)
                .setPositiveButton(R.string.ok) { _, _ ->
                    disconnectingUser = false
                    reopenMainActivityToHome()
                }
                .show()
    }

    /**
     * NEW_TASK with CLEAR_TASK removes every activity in the task, this one included, before
     * MainActivity starts.
     */
    fun reopenMainActivityToHome() {
        val intent = MainActivity.home(context)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    /**
     * Uses the framework AlertDialog rather than AppCompat. Confirming opens the store and ends
     * the process with exitProcess(0).
     */
    open fun displayAppNeedingToBeUpdated() {
        android.app.AlertDialog.Builder(this)
                .setTitle(R.string.need_update_title)
                .setMessage(R.string.need_update_description)
                .setPositiveButton(R.string.ok) { _, _ ->
                    goToPlayStore()
                    exitProcess(0)
                }
                .setCancelable(false)
                .show()
    }

    override fun showErrorAsPopup(@StringRes titleResId: Int, @StringRes messageResId: Int, alternative: Pair<String, Activity.() -> Unit>?) {
        showErrorAsPopup(getString(titleResId), getString(messageResId), alternative)
    }

    /**
     * The OK button only dismisses. An alternative adds a neutral button that runs its block with
     * this activity as the receiver.
     */
    override fun showErrorAsPopup(title: String?, message: CharSequence, alternative: Pair<String, Activity.() -> Unit>?) {
        val builder = AlertDialog.Builder(this@ElsaviaBaseActivity).setTitle(title).setMessage(message)
                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
        alternative?.let { builder.setNeutralButton(it.first) { _, _ -> alternative.second(this) } }
        builder.show()
    }

}
