/*
 * Base MVP fragment that ties per-screen services to the fragment lifecycle: Koin lookups against
 * the host's scope, a coroutine scope cancelled in onStop and recreated in onStart, EventBus and
 * broadcast receivers registered while started, and observers told of each lifecycle step.
 * Argument and saved-state properties register with the two helpers, are filled in onCreate and
 * written in onSaveInstanceState. Activity starts made while not added are stored and replayed in
 * onResume. It also shows the chat button when privacy consent and the chat rule allow it, and
 * turns labor failures into disconnect or update prompts.
 */
package com.elsavia.catalog.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.MainThread
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.elsavia.catalog.BlgLaborHost
import com.elsavia.catalog.BuildResult
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.data.tracking.Page
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.catalog.launcher.ActivityLauncher
import com.elsavia.catalog.common.ScopedHost
import com.elsavia.data.managers.ChatManager
import com.elsavia.data.managers.EnvironmentManager
import com.elsavia.core.managers.PermissionsManager
import com.elsavia.data.managers.PrivacyManager
import com.elsavia.catalog.ui.activities.ElsaviaBaseActivity
import com.elsavia.catalog.ui.activities.MvpScreenHost
import com.elsavia.catalog.ui.views.ChatButtonView
import com.elsavia.catalog.ui.views.setLightStatusBarUnderlay
import com.google.android.material.snackbar.Snackbar
import com.hannesdorfmann.mosby3.mvp.MvpFragment
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import org.greenrobot.eventbus.EventBus
import org.koin.core.Koin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

abstract class BaseMvpFragment<V : MvpView, P : MvpPresenter<V>> private constructor(
    private val argOwnerHelper: ArgOwner.Helper,
    private val instanceStateOwnerHelper: InstanceStateOwner.Helper
) :
    MvpFragment<V, P>(), ActivityLauncher, ScopedHost, BlgUiComponent, BlgLaborHost, ArgOwner,
    InstanceStateOwner {

    /**
     * Each fragment gets its own pair of helpers; both register overloads forward to them.
     */
    constructor() : this(ArgOwner.Helper(), InstanceStateOwner.Helper())

    /**
     * Falls back to the Koin root scope when there is no host activity or the host is not an
     * MvpScreenHost (ElsaviaBaseActivity or MainActivity).
     */
    open val skope: Scope
        get() = _activity?.skope ?: getKoin().scopeRegistry.rootScope

    /**
     * Lazy, so the scope is chosen on first use; a property read while no MvpScreenHost is
     * attached resolves against the root scope.
     */
    inline fun <reified T : Any> inject(
        qualifier: Qualifier? = null,
        noinline parameters: (() -> ParametersHolder)? = null
    ): Lazy<T> =
        lazy { skope.get(qualifier, parameters) }

    /**
     * When set, onCreateView inflates this layout instead of leaving inflation to the superclass.
     */
    @LayoutRes
    open val layoutResId: Int? = null

    /**
     * When set, applied to the window's soft input mode on every resume.
     */
    open val softInputMode: Int? = null

    /**
     * Starts true; onStart and onResume clear it, and onStop and the teardown callbacks set it
     * again. isStarted is its negation.
     */
    var isStopped = true
        private set

    /**
     * Each lifecycle override forwards its callback to every observer in list order.
     */
    val observers: List<FragmentObserver> = mutableListOf()
    override val jobs: HashMap<String, Job> = hashMapOf()

    /**
     * Resolved lazily through inject, so no service is looked up until first use.
     */
    val permissionsManager by inject<PermissionsManager>()
    val environmentManager by inject<EnvironmentManager>()
    val userRepo by inject<UserRepo>()
    val tracking by inject<UserTrackingRepo>()
    val chatManager by inject<ChatManager>()
    val privacyManager by inject<PrivacyManager>()

    private lateinit var _scope: CoroutineScope
    override val scope: CoroutineScope
        get() = _scope
    override fun getKoin(): Koin = super<BlgUiComponent>.getKoin()

    /**
     * Null when detached or when the activity is not an MvpScreenHost; callers then do nothing.
     */
    open val _activity: MvpScreenHost?
        get() = activity as? MvpScreenHost

    /**
     * Needs a context on first use, so it must first be touched while attached.
     */
    val localBroadcaster: LocalBroadcastManager by lazy { LocalBroadcastManager.getInstance(requireContext()) }
    /**
     * Kept across stop and restart: onStart registers every stored receiver and onStop unregisters
     * them.
     */
    private val localReceivers = mutableListOf<Pair<IntentFilter, BroadcastReceiver>>()
    /**
     * Same lifecycle as localReceivers, but registered on the context for system broadcasts.
     */
    private val externalReceivers = mutableListOf<Pair<IntentFilter, BroadcastReceiver>>()

    // Activity start requested while not added; replayed in onResume
    private var pendingIntent: Triple<Intent, Int?, Bundle?>? = null

    /**
     * The scope exists before super.onCreate runs. Argument properties are filled first, then
     * state properties, which also receive arguments as their fallback, and only then do observers
     * get onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        _scope = MainScope()
        super.onCreate(savedInstanceState)
        argOwnerHelper.onCreate(arguments)
        instanceStateOwnerHelper.onCreate(arguments, savedInstanceState)
        observers.forEach { it.onCreate(this, savedInstanceState) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        observers.forEach { it.onAttach(this, context) }
    }

    /**
     * Registers at once if already started; otherwise the flag makes every later onStart register.
     */
    protected fun registerToEventBus() {
        registeredToEventBus = true
        if (isStarted) EventBus.getDefault().register(this)
    }

    /**
     * Observers are told before any view exists; a null layoutResId leaves inflation to the
     * superclass.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        observers.forEach { it.onCreateView(this, savedInstanceState) }
        val layout = layoutResId
        return layout?.let {
            inflater.inflate(it, container, false)
        } ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * setViewFragment(this) runs before observers see the view; onDestroyView undoes it with null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.setViewFragment(this)
        super.onViewCreated(view, savedInstanceState)
        observers.forEach { it.onViewCreated(this, view, savedInstanceState) }
    }

    /**
     * Chat setup runs after view state is restored, each time the view is recreated.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        observers.forEach { it.onViewStateRestored(this, savedInstanceState) }
        initChat()
    }

    /**
     * Does nothing without chatRuleId or when the view with that id is not a ChatButtonView;
     * otherwise every enabled change goes to the overridable whenChatEnabled(UUID, Boolean,
     * Boolean).
     */
    open fun initChat() {
        chatRuleId?.let { chatRuleId ->
            val chatView = view?.findViewById<View>(2131362088)
            if (chatView is ChatButtonView) {
                whenChatEnabled(chatRuleId) { enabled, changed ->
                    whenChatEnabled(chatRuleId, enabled, changed)
                }
            }
        }
    }

    /**
     * Tracks the page, applies status bar and soft input settings and notifies observers before
     * replaying any deferred activity start.
     */
    override fun onResume() {
        isStopped = false
        super.onResume()

        trackScreenView()

        lightStatusBarUnderlay?.let {
            activity?.window?.setLightStatusBarUnderlay(it)
        }

        softInputMode?.let {
            activity?.window?.setSoftInputMode(it)
        }

        observers.forEach { it.onResume(this) }

        // The stored start is cleared before replay. With a request code it goes through
        // startActivityForResult, else through startActivity; the super calls bypass this class's
        // isAdded checks.
        pendingIntent?.let { (i, req, options) ->
            pendingIntent = null
            req?.also {
                super.startActivityForResult(i, req, options)
            } ?: super.startActivity(i, options)
        }
    }

    override fun onPause() {
        isStopped = false
        super.onPause()
        observers.forEach { it.onPause(this) }
    }

    /**
     * State properties write into the same outState after the superclass has saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        instanceStateOwnerHelper.onSaveInstanceState(outState)
    }

    private var registeredToEventBus = false

    /**
     * Replaces a scope cancelled by the last onStop, then registers EventBus and every stored
     * receiver before super.onStart and the observers.
     */
    override fun onStart() {
        isStopped = false
        if (!_scope.isActive) {
            _scope = MainScope()
        }
        if (registeredToEventBus) {
            EventBus.getDefault().register(this)
        }

        requireContext().let { context ->
            externalReceivers.forEach {
                context.registerReceiver(it.second, it.first)
            }
        }
        localReceivers.forEach {
            localBroadcaster.registerReceiver(it.second, it.first)
        }
        super.onStart()
        observers.forEach { it.onStart(this) }
    }

    /**
     * Reverses onStart: unregisters EventBus and receivers and cancels the scope so its coroutines
     * stop, then notifies observers before super.onStop. isStopped is set last.
     */
    override fun onStop() {
        if (registeredToEventBus) {
            EventBus.getDefault().unregister(this)
        }

        localReceivers.forEach {
            localBroadcaster.unregisterReceiver(it.second)
        }
        context?.let { context ->
            externalReceivers.forEach {
                context.unregisterReceiver(it.second)
            }
        }

        scope.cancel("fragment is stopped")
        observers.forEach { it.onStop(this) }
        super.onStop()
        isStopped = true
    }

    @CallSuper
    override fun onDestroyView() {
        isStopped = true
        observers.forEach { it.onDestroyView(this) }
        view?.setViewFragment(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        isStopped = true
        observers.forEach { it.onDestroy(this) }
        super.onDestroy()
    }

    override fun onDetach() {
        isStopped = true
        observers.forEach { it.onDetach(this) }
        super.onDetach()
    }

    /**
     * No screen view is tracked unless a subclass supplies a page.
     */
    open val page: Page? = null
    open fun trackScreenView() {
        val event = page
        if (event != null) {
            tracking.trackScreenView(event)
        }
    }

    /**
     * Without a rule id, initChat does nothing.
     */
    open val chatRuleId: UUID? = null
    open val chatPrefillMessage: String? = null

    /**
     * True whenever a conversation is ongoing, even without chatRuleId; otherwise the rule id must
     * be set and reported enabled by chatManager.
     */
    fun isChatRuleEnabled(): Boolean = chatManager.hasOngoingConversation() || chatRuleId.let { it != null && chatManager.isRuleEnabled(it) }

    /**
     * consent holds the last seen chat acceptance, so the consent listener reacts only to real
     * changes. With consent, the callback fires once the rule is enabled with animate false, then
     * the listener is armed; without consent only the listener is armed. A change to accepted
     * waits for the rule and calls back (true, true); a change to refused calls back (false, true)
     * at once.
     */
    fun whenChatEnabled(ruleId: UUID, callback: (enabled: Boolean, animate: Boolean) -> Unit) {
        var consent = privacyManager.isChatAccepted

        fun checkAndUpdateWhenConsentsChanged() {
            whenPrivacyConsentsChanged {
                if (isAdded) {
                    val newConsent = privacyManager.isChatAccepted
                    if (consent != newConsent) {
                        consent = newConsent
                        if (newConsent) {
                            chatManager.whenEnabled(ruleId) {
                                if (isAdded) callback(true, true)
                            }
                        } else if (isAdded) {
                            callback(false, true)
                        }
                    }
                }
            }
        }

        // Callbacks are dropped once the fragment is no longer added.
        if (consent) {
            chatManager.whenEnabled(ruleId) {
                if (isAdded) {
                    consent = privacyManager.isChatAccepted
                    if (consent) {
                        callback(true, false)
                    } else {
                        callback(false, false)
                    }
                    checkAndUpdateWhenConsentsChanged()
                }
            }
        } else {
            checkAndUpdateWhenConsentsChanged()
        }
    }

    /**
     * false hides the button; true shows it with changed as the animate flag and opens the chat
     * dialog with chatPrefillMessage on click. view!! throws if there is no view.
     */
    open fun whenChatEnabled(ruleId: UUID, enabled: Boolean, changed: Boolean) {
        if (!enabled) {
            view!!.findViewById<ChatButtonView>(ViewIds.chatButton).hide()
        } else {
            view!!.findViewById<ChatButtonView>(ViewIds.chatButton)?.show(enabled, changed) {
                openChatDialog(chatPrefillMessage)
            }
        }
    }

    fun notifyUserOfForcedLogout() {
        _activity?.notifyUserOfForcedLogout()
    }

    /**
     * Same effect as notifyUserOfForcedLogout.
     */
    fun onConnectionNeeded() {
        _activity?.notifyUserOfForcedLogout()
    }

    /**
     * Does nothing unless the presenter is a BaseMvpPresenter.
     */
    open fun disconnect() {
        (presenter as? BaseMvpPresenter<*>)?.disconnect()
    }

    open fun displayAppNeedingToBeUpdated() {
        (activity as? ElsaviaBaseActivity<*, *>)?.displayAppNeedingToBeUpdated()
    }

    val isStarted: Boolean get() = !isStopped

    // False as soon as one child fragment refuses the back press
    open fun canPressBack(): Boolean {
        // Children are checked from last to first, and each asks its own children, so the whole
        // child tree must agree.
        childFragmentManager.fragments.reversed().forEach {
            if (it is BaseMvpFragment<*, *> && !it.canPressBack()) return false
        }
        return true
    }

    /**
     * Both toolbar helpers route the navigation click to the activity's back press.
     */
    fun Toolbar.addBackButton() {
        setNavigationIcon(2131231344)
        setNavigationOnClickListener { activity?.onBackPressed() }
    }

    fun Toolbar.addCloseButton() {
        setNavigationIcon(2131231346)
        setNavigationOnClickListener { activity?.onBackPressed() }
    }

    @MainThread
    fun whenExternalBroadcast(action: String, callback: (Intent) -> Unit) {
        // Throws while isStopped, which includes any call before the first onStart.
        if (isStopped) {
            throw IllegalStateException("not after fragment is stopped")
        }
        val intentFilter = IntentFilter(action)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                callback(intent)
            }
        }

        // Stored so every onStart registers it again; registered now as well when the fragment is
        // added or resumed.
        externalReceivers.add((intentFilter to receiver))
        if (isAdded || isResumed) {
            requireContext().registerReceiver(receiver, intentFilter)
        }
    }

    /**
     * Guaranteed to be invoked only if fragment [isAdded]
     */
    @MainThread
    fun whenLocalBroadcast(action: String, callback: (Intent) -> Unit) {
        // Unlike the external variant this accepts calls while stopped: the receiver is stored and
        // registered on the next onStart. Each call adds a receiver that stays in the list for the
        // fragment's lifetime.
        val intentFilter = IntentFilter(action)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (isAdded) callback(intent)
            }
        }

        localReceivers.add((intentFilter to receiver))
        if (isStarted) {
            localBroadcaster.registerReceiver(receiver, intentFilter)
        }
    }

    fun whenPrivacyConsentsChanged(callback: () -> Unit) {
        // Listens for the local CONSENTS_CHANGED broadcast and calls back only while added.
        whenLocalBroadcast("CONSENTS_CHANGED") {
            if (isAdded) callback()
        }
    }

    open fun openChatDialog(prefill: String? = null) {
        (activity as? ElsaviaBaseActivity<*, *>)?.openChatDialog(prefill)
    }

    /**
     * Lets a standalone Toolbar use the fragment's menu callbacks: inflates through
     * onCreateOptionsMenu and routes item clicks to onOptionsItemSelected.
     */
    fun Toolbar.performOnCreateOptionsMenu() {
        activity?.menuInflater?.also { onCreateOptionsMenu(menu, it) }
        setOnMenuItemClickListener {
            onOptionsItemSelected(it)
        }
    }

    open fun showErrorAsPopup(title: String? = null, message: CharSequence, alternative: Pair<String, Activity.() -> Unit>? = null) {
        _activity?.showErrorAsPopup(title, message, alternative)
    }

    open fun showErrorAsPopup(@StringRes titleResId: Int, @StringRes messageResId: Int, alternative: Pair<String, Activity.() -> Unit>? = null) {
        _activity?.showErrorAsPopup(titleResId, messageResId, alternative)
    }

    fun runOnUiThread(block: () -> Unit) {
        // block is dropped when there is no activity.
        activity?.runOnUiThread { block() }
    }

    /**
     * The root view if it is a CoordinatorLayout, else a descendant with id coordinator; snack
     * does nothing when neither exists.
     */
    private val coordinator: CoordinatorLayout? get() = view as? CoordinatorLayout ?: view?.findViewById(R.id.coordinator)

    open fun snack(text: CharSequence, duration: Int = Snackbar.LENGTH_LONG) {
        coordinator?.let {
            val snackbar = Snackbar.make(it, text, duration)
            // Allows the snackbar text up to five lines before it is shown.
            snackbar?.view?.findViewById<TextView?>(R.id.snackbar_text)?.let { t -> t.maxLines = 5 }
            snackbar.show()
        }
    }

    open fun snack(@StringRes resId: Int, duration: Int = Snackbar.LENGTH_LONG) {
        coordinator?.let {
            val snackbar = Snackbar.make(it, resId, duration)
            snackbar?.view?.findViewById<TextView?>(R.id.snackbar_text)?.let { t -> t.maxLines = 5 }
            snackbar.show()
        }
    }

    /**
     * While not added, the intent is stored and replayed in onResume instead of started; a later
     * call overwrites an earlier stored one, so only the last survives.
     */
    override fun startActivity(intent: Intent) {
        if (isAdded) {
            super.startActivity(intent)
        } else {
            pendingIntent = Triple(intent, null, null)
        }
    }

    override fun startActivity(intent: Intent, options: Bundle?) {
        if (isAdded) {
            super.startActivity(intent, options)
        } else {
            pendingIntent = Triple(intent, null, options)
        }
    }

    /**
     * Same deferral, keeping requestCode so the replay goes through startActivityForResult.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        if (isAdded) {
            super.startActivityForResult(intent, requestCode)
        } else {
            pendingIntent = Triple(intent, requestCode, null)
        }
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        if (isAdded) {
            super.startActivityForResult(intent, requestCode, options)
        } else {
            pendingIntent = Triple(intent, requestCode, options)
        }
    }

    /**
     * Read from the root view's tag: lightStatusBarUnderlay gives true, darkStatusBarUnderlay
     * false, anything else null, which makes onResume leave the status bar unchanged.
     */
    open val lightStatusBarUnderlay: Boolean?
        get() = when (view?.tag) {
            "lightStatusBarUnderlay" -> true
            "darkStatusBarUnderlay" -> false
            else -> null
        }

    fun hideKeyboard() {
        val imm = activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * Failures handled here end in this fragment's overridable disconnect and
     * displayAppNeedingToBeUpdated; fragment exposes the owning fragment.
     */
    override fun listener(exec: BuildResult): BaseLaborListener = object : BaseLaborListener() {

        val fragment: BaseMvpFragment<V, P>
            get() = this@BaseMvpFragment

        override fun disconnect() {
            this@BaseMvpFragment.disconnect()
        }

        override fun displayAppNeedingToBeUpdated() {
            this@BaseMvpFragment.displayAppNeedingToBeUpdated()
        }
    }

    /**
     * Properties registered here are filled in onCreate, so they must register before it runs.
     */
    override fun register(listener: ArgOwner.Listener) {
        argOwnerHelper.register(listener)
    }

    /**
     * State properties registered here are restored in onCreate and written in
     * onSaveInstanceState.
     */
    override fun register(listener: InstanceStateOwner.Listener) {
        instanceStateOwnerHelper.register(listener)
    }
}
