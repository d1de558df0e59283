package com.elsavia.catalog.ui.fragments.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.CallSuper
import androidx.appcompat.app.AlertDialog
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elsavia.catalog.R
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.data.usecase.InStoreUseCase
import com.elsavia.catalog.ui.BaseMvpFragment
import com.elsavia.catalog.ui.activities.MainActivity
import com.elsavia.catalog.ui.activities.OnBackListener
import com.elsavia.catalog.ui.errors.UiError
import com.elsavia.catalog.ui.views.bar.enableCollapsing
import com.google.android.material.appbar.AppBarLayout
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import timber.log.Timber

/**
 * Base for fragments hosted by MainActivity: app bar control, the secure window flag, in-store
 * broadcasts, and work deferred until the enter animation ends.
 */
abstract class BaseMainFragment<V : MvpView, P : MvpPresenter<V>>:
        BaseMvpFragment<V, P>(), OnBackListener {

    /**
     * Null until onViewCreated finds R.id.app_bar; without one in the layout, the app bar helpers
     * do nothing.
     */
    private var app_bar: AppBarLayout? = null

    protected var alertDialog: AlertDialog? = null

    /**
     * Read in onAttach, where the flag is either added or cleared, so the host window never keeps
     * a previous fragment's setting.
     */
    open val requiresWindowSecureFlag = false

    /**
     * Setting this opts in: the receiver is registered only from onStart to onStop when it is
     * non-null.
     */
    open val whenInStoreChanged: ((InStoreUseCase.InStoreInfo) -> Unit)? = null

    private val inStoreBroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            whenInStoreChanged?.invoke(intent.getParcelableExtra("STORE"))
        }

    }

    val deepLinkManager: DeepLinkManager by lazy {
        skope.get<DeepLinkManager>()
    }

    override val softInputMode = SOFT_INPUT_ADJUST_RESIZE

    fun collapseAppBar() {
        app_bar?.setExpanded(false, true)
    }

    fun expandAppBar() {
        app_bar?.setExpanded(true, true)
    }

    fun lockAppBarCollapsed() {
        collapseAppBar()
        // Collapse first, then disable collapsing so the bar stays shut.
        app_bar?.run {
            isActivated = false
            enableCollapsing(false)
        }
    }

    fun unlockAppBarExpanded() {
        // Reverse of lockAppBarCollapsed: collapsing is re-enabled before expanding.
        app_bar?.run {
            isActivated = true
            enableCollapsing(true)
        }
        expandAppBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        app_bar = view.findViewById(R.id.app_bar)
        setMenuVisibility(true)
        setHasOptionsMenu(true)
        expandAppBar()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.window?.apply {
            if (requiresWindowSecureFlag)
                addFlags(FLAG_SECURE)
            else
                clearFlags(FLAG_SECURE)
        }
    }

    override fun onStart() {
        super.onStart()
        whenInStoreChanged?.let {
            Timber.i("register inStoreBroadcastReceiver for $this")
            localBroadcaster.registerReceiver(inStoreBroadcastReceiver, IntentFilter("BROADCAST_INSTORE"))
        }
    }

    override fun onStop() {
        // Same condition as onStart, so only a registered receiver is unregistered.
        whenInStoreChanged?.let {
            Timber.i("unregister inStoreBroadcastReceiver for $this")
            localBroadcaster.unregisterReceiver(inStoreBroadcastReceiver)
        }
        super.onStop()
    }

    open fun display(error: UiError) {
        // Errors with no message show nothing.
        if (error.message != null) {
            snack(error.message)
        }
    }

    override fun onBackPressed() = false

    override val _activity: MainActivity?
        get() = activity as MainActivity?

    open fun showLoader(show: Boolean, swipeContainer: SwipeRefreshLayout) {
        // The swipe gesture is enabled only while loading.
        swipeContainer.isEnabled = show
        swipeContainer.isRefreshing = show
    }

    var isAnimating: Boolean = false
        private set
    private val enterAnimationWaiters = mutableListOf<Runnable>()

    /**
     * Posting to the main looper defers the check past the current message. While the enter
     * animation runs, the runnable waits for onEnterAnimationFinished; otherwise it runs at once.
     */
    fun postAfterEnterAnimation(runnable: Runnable) {
        Handler(Looper.getMainLooper()).post {
            if (isAnimating)
                enterAnimationWaiters.add(runnable)
            else
                runnable.run()
        }
    }

    override fun onResume() {
        super.onResume()
        hideKeyboard()
    }

    /**
     * Called when the enter animation starts.
     */
    @CallSuper
    open fun onEnterAnimationStarted() {
        isAnimating = true
    }

    /**
     * Called when the enter animation finishes.
     */
    @CallSuper
    open fun onEnterAnimationFinished() {
        isAnimating = false
        // Waiters run in the order they were posted, then the list is emptied.
        for (runnable in enterAnimationWaiters) {
            runnable.run()
        }
        enterAnimationWaiters.clear()
    }

    // Uses a hardware layer while the animation runs and reports the start and end of enter animations.
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation {
        // nextAnim of 0 means no animation resource was given.
        var native = super.onCreateAnimation(transit, enter, nextAnim)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (native == null && nextAnim != 0) {
                native = AnimationUtils.loadAnimation(activity, nextAnim)
            }
            if (native != null) {
                // The hardware layer is held only for the animation and dropped in onAnimationEnd.
                view?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                native.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationEnd(animation: Animation?) {
                        view?.setLayerType(View.LAYER_TYPE_NONE, null)
                        if (enter) onEnterAnimationFinished()
                    }
                    override fun onAnimationRepeat(animation: Animation?) { /* nothing */ }
                    override fun onAnimationStart(animation: Animation?) {
                        if (enter) onEnterAnimationStarted()
                    }
                })
            } else {
                // Fallback when there is neither a returned animation nor a resource, so this path
                // never returns null.
                native = AnimationUtils.loadAnimation(activity, R.anim.window_enter_newnav)
            }
        }
        return native!!
    }

}
