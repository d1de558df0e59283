/*
 * A full-screen dialog that stretches its window to fill the parent, makes the status bar
 * transparent and can apply a light status bar underlay, all during onCreate. It owns a coroutine
 * scope that is created in onCreate, cancelled in onStop and recreated in onStart when inactive.
 * Koin comes from BlgUiComponent, which also supplies the injected tracking repository and the
 * root Koin scope exposed as skope. Its listener passes disconnect and app-update prompts to an
 * ElsaviaBaseActivity reached from the context, or else dismisses the dialog.
 */
package com.elsavia.catalog.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StyleRes
import com.elsavia.catalog.BlgLaborHost
import com.elsavia.catalog.BuildResult
import com.elsavia.catalog.R
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.catalog.ui.activities.ElsaviaBaseActivity
import com.elsavia.core.ui.views.setFlag
import com.elsavia.catalog.ui.views.setLightStatusBarUnderlay
import com.hannesdorfmann.mosby3.mvp.MvpView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import org.koin.core.Koin
import org.koin.core.component.inject
import org.koin.core.scope.Scope

abstract class BlgFullScreenDialog(context: Context, @StyleRes themeResId: Int = R.style.Dialog_FullWhite) :
        Dialog(context, themeResId), BlgUiComponent, BlgLaborHost {

    private lateinit var _scope: CoroutineScope

    override val jobs = java.util.HashMap<String, Job>()

    /**
     * Null makes applyLightStatusBarUnderlay skip the call, while true or false is handed to the
     * window as is.
     */
    open val lightStatusBarUnderlay: Boolean? = true

    override val scope: CoroutineScope
        get() = _scope




    /**
     * Injected tracking adapter
     */
    val tracking: UserTrackingRepo by inject()

    open val skope: Scope
        get() = getKoin().scopeRegistry.rootScope

    open fun adjustStatusBarTransparency() {
        // With no window nothing changes; otherwise the translucent-status flag is set to false
        // and the bar colour is made transparent.
        window?.run {
            setFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
            statusBarColor = Color.TRANSPARENT
         }
    }

    open fun applyLightStatusBarUnderlay() {
        lightStatusBarUnderlay?.also {
            window?.setLightStatusBarUnderlay(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        _scope = MainScope()
        super.onCreate(savedInstanceState)
        // After super.onCreate the window is sized to match the parent in both directions, and
        // only then is the status bar adjusted.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        adjustStatusBarTransparency()
        applyLightStatusBarUnderlay()
    }

    override fun onStart() {
        if (!_scope.isActive) {
            _scope = MainScope()
        }
        super.onStart()
    }
    override fun onStop() {
        // Cancelling leaves the scope inactive, which is the state onStart checks for when it
        // decides to replace it.
        scope.cancel("dialog is stopped")
        super.onStop()
    }

    override fun listener(exec: BuildResult): BaseLaborListener = object: BaseLaborListener() {

        val activity: ElsaviaBaseActivity<*, *>?
            get() = context.getActivity(ElsaviaBaseActivity::class)

        override fun disconnect() {
            // Falls back to dismissing when the context leads to no ElsaviaBaseActivity.
            context.getActivity(ElsaviaBaseActivity::class)?.disconnect() ?: dismiss()
        }

        override fun displayAppNeedingToBeUpdated() {
            context.getActivity(ElsaviaBaseActivity::class)?.displayAppNeedingToBeUpdated() ?: dismiss()
        }
    }

    // use the BlgUiComponent getter for the Koin instance
    override fun getKoin(): Koin = super<BlgUiComponent>.getKoin()


    /**
     * hides the soft keyboard of the focused view, if any
     */
    fun hideKeyboard() {
        // Does nothing when no view has focus, and the flags value 0 asks for no special hiding
        // behaviour.
        currentFocus?.let { view ->
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
