/*
 * An AlertDialog that runs its work in its own coroutine scope and gets Koin through
 * BlgUiComponent. A MainScope is made in onCreate and cancelled in onStop, and onStart replaces it
 * if it is no longer active, so a stop-then-start cycle works in a fresh scope. Its listener
 * passes disconnect and app-update prompts to an ElsaviaBaseActivity found from the context, and
 * dismisses the dialog when there is none.
 */
package com.elsavia.catalog.ui

import android.content.Context
import android.os.Bundle
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import com.elsavia.catalog.BlgLaborHost
import com.elsavia.catalog.BuildResult
import com.elsavia.catalog.R
import com.elsavia.catalog.ui.activities.ElsaviaBaseActivity
import com.hannesdorfmann.mosby3.mvp.MvpView
import kotlin.jvm.JvmOverloads
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import org.koin.core.Koin

open class BlgAlertDialog @JvmOverloads constructor(
    context: Context, @StyleRes themeResId: Int = R.style.Dialog_Alert
) : AlertDialog(context, themeResId), BlgUiComponent, BlgLaborHost {

    /**
     * Unset until onCreate, so reading scope any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _scope: CoroutineScope

    override val jobs = HashMap<String, Job>()

    override val scope: CoroutineScope
        get() = _scope




    // use the BlgUiComponent getter for the Koin instance
    override fun getKoin(): Koin = super<BlgUiComponent>.getKoin()


    // The dialog owns its scope: a fresh one on create/start, cancelled when stopped.

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the scope already exists while the base-class creation
        // runs.
        _scope = MainScope()
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        // After onStop has cancelled the scope it is inactive, so a restarted dialog gets a new
        // one here.
        if (!_scope.isActive) {
            _scope = MainScope()
        }
        super.onStart()
    }
    override fun onStop() {
        scope.cancel("dialog is stopped")
        super.onStop()
    }

    override fun listener(exec: BuildResult): BaseLaborListener = object: BaseLaborListener() {

        val activity: ElsaviaBaseActivity<*, *>?
            get() = context.getActivity(ElsaviaBaseActivity::class)

        override fun disconnect() {
            // With no ElsaviaBaseActivity behind the context, the dialog dismisses itself
            // instead.
            context.getActivity(ElsaviaBaseActivity::class)?.disconnect() ?: dismiss()
        }

        override fun displayAppNeedingToBeUpdated() {
            context.getActivity(ElsaviaBaseActivity::class)?.displayAppNeedingToBeUpdated() ?: dismiss()
        }
    }

}
