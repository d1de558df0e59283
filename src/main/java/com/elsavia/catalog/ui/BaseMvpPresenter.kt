package com.elsavia.catalog.ui

import android.content.Context
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import com.elsavia.catalog.BlgLaborHost
import com.elsavia.catalog.BuildResult
import com.elsavia.data.network.bff.BackForFrontApi
import com.elsavia.data.repo.cart.CartRepo
import com.elsavia.data.repo.product.ProductRepo
import com.elsavia.data.repo.store.StoreRepo
import com.elsavia.data.repo.user.JaltaLiaRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.managers.ChatManager
import com.elsavia.data.managers.CookiesManager
import com.elsavia.data.managers.EnvironmentManager
import com.elsavia.core.managers.HttpErrorManager
import com.elsavia.data.managers.PrivacyManager
import com.elsavia.catalog.ui.activities.ElsaviaBaseActivity
import com.elsavia.catalog.ui.errors.ErrorDigester
import com.elsavia.catalog.ui.views.HttpErrorView
import com.elsavia.catalog.ui.views.ScreenView
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import timber.log.Timber

abstract class BaseMvpPresenter<VIEW : MvpView>(val skope: Scope):
    MvpPresenter<VIEW>, BlgLaborHost, BlgUiComponent {

    /**
     * Resolution is deferred until first read, so each injected property below is looked up in
     * skope only when first used, not when the presenter is built.
     */
    inline fun <reified T : Any> inject(qualifier: Qualifier? = null, noinline parameters: (() -> ParametersHolder)? = null): Lazy<T> = lazy { skope.get<T>(T::class, qualifier, parameters) }

    var attachedView: VIEW? = null
        private set

    /**
     * Lets the anonymous listener in listener() reach this presenter, because inside that object
     * `this` means the listener.
     */
    val presenter = this

    val errorDigester by inject<ErrorDigester>()
    val cookiesManager by inject<CookiesManager>()
    val environmentManager by inject<EnvironmentManager>()
    val httpErrorManager by inject<HttpErrorManager>()
    val chatManager by inject<ChatManager>()
    val privacyManager by inject<PrivacyManager>()
    val storeRepo by inject<StoreRepo>()
    val productRepo by inject<ProductRepo>()
    val inStoreProductRepo by inject<BackForFrontApi>()
    val context by inject<Context>()
    open val jaltaLiaRepo by inject<JaltaLiaRepo>()
    val userRepo by inject<UserRepo>()

    val cartRepo by inject<CartRepo>()

    @CallSuper
    override fun attachView(view: VIEW) {
        attachedView = view
        // detachView cancels the scope, and a cancelled scope cannot start new coroutines, so a
        // reattached view gets a fresh MainScope.
        if (!_scope.isActive) _scope = MainScope()
    }

    private var _scope: CoroutineScope = MainScope()
    override val scope: CoroutineScope; get() = _scope

    @CallSuper
    override fun detachView(retainInstance: Boolean) {
        // Cancelling here stops coroutines still tied to the view that is going away, before the
        // reference is dropped.
        _scope.cancel()
        attachedView = null
    }

    override val jobs = hashMapOf<String, Job>()

    override fun destroy() {}

    /**
     * The no-argument form is treated as a detach that does not retain the instance.
     */
    override fun detachView() {
        detachView(false)
    }

    /**
     * Null when no view is attached or the view is not a ScreenView.
     */
    private val screenView: ScreenView?
        get() = attachedView as? ScreenView

    @Deprecated("only for java code")
    protected fun <T : Any> get(clazz: Class<T>): T {
        return getKoin().get(clazz.kotlin, null, null)
    }

    fun UiLaborBuilder.afterWithView(block: suspend VIEW.() -> Unit) {
        // Passes the property reference rather than its value, so the view is read when the block
        // runs.
        afterWith(this@BaseMvpPresenter::attachedView, block)
    }

    fun UiLaborBuilder.showLoaderAndDigestErrors() {
        showLoaderAndDigestErrors(errorDigester, screenView)
    }

    override fun listener(exec: BuildResult): BaseLaborListener {
        return object : BaseLaborListener() {

            override fun disconnect() {
                presenter.disconnect()
            }

            override fun displayAppNeedingToBeUpdated() {
                presenter.displayAppNeedingToBeUpdated()
            }
        }
    }

    fun getString(@StringRes stringResId: Int): String {
        return context.getString(stringResId)
    }

    fun getString(@StringRes stringResId: Int, vararg formatArgs: Any): String {
        return context.getString(stringResId, *formatArgs)
    }

    /**
     * end all session in the app and cleanup the needed data
     */
    open fun disconnect(manual: Boolean = false, redirect: Boolean = true) {
        labor("disconnect") {
            if (!userRepo.isUserLogged) {
                Timber.w("already disconnected")
                cancel("already disconnected")
            }
            // HttpErrorView is checked first, so a view that is both kinds is handled once, as an
            // HttpErrorView.
            when (val view = attachedView) {
                is HttpErrorView -> view.showLoader(true)
                is ScreenView -> view.showLoader(true)
            }
            execute {
                cartRepo.clear()
                userRepo.clear()
                // Each of these steps is guarded on its own, so one failure does not skip the
                // rest. The cart and user clears above are not guarded, so a failure there stops
                // the remaining steps.
                try {
                    cookiesManager.unsetCookies()
                } catch (e: Exception) {
                }
                try {
                    jaltaLiaRepo.logout()
                } catch (e: Exception) {
                }
                try {
                    chatManager.clear()
                } catch (e: Exception) {
                }
            }
            after {
                // The view is read again because it may have changed or detached while execute
                // ran.
                when (val view = attachedView) {
                    is HttpErrorView -> view.showLoader(false)
                    is ScreenView -> view.showLoader(false)
                }
                if (redirect)
                    afterLogout(manual)
            }
        }
    }

    fun displayAppNeedingToBeUpdated() {
        (attachedView as? BaseMvpFragment<*, *>)?.displayAppNeedingToBeUpdated()
    }

    open fun afterLogout(manual: Boolean = false) {
        // A null view falls through to the else branch and is only logged.
        attachedView.let { activityOrFrag ->
            when (activityOrFrag) {
                is HttpErrorView -> {
                    activityOrFrag.onConnectionNeeded()
                }
                is ScreenView -> {
                    activityOrFrag.notifyUserOfForcedLogout()
                }
                is BaseMvpFragment<*, *> -> {
                    activityOrFrag.notifyUserOfForcedLogout()
                }
                is ElsaviaBaseActivity<*, *> -> {
                    activityOrFrag.notifyUserOfForcedLogout()
                }
                else -> Timber.e(Exception(), "could not notify user logout")
            }
        }
    }

}
