/*
 * Base dialog fragment giving subclasses a coroutine scope tied to start and stop, Koin lookups
 * against the host activity's scope, and error and session handling forwarded to the host
 * activity. onCreate makes the first MainScope, onStop cancels it and onStart replaces it if
 * cancelled, so coroutines launched in scope run only while the dialog is started. Labor failures
 * reach a BaseLaborListener that sends disconnect and update prompts to the ScreenView returned by
 * getParent.
 */
package com.elsavia.catalog.ui

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.elsavia.catalog.BlgLaborHost
import com.elsavia.catalog.BuildResult
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.catalog.launcher.ActivityLauncher
import com.elsavia.catalog.common.ScopedHost
import com.elsavia.data.managers.EnvironmentManager
import com.elsavia.core.managers.PermissionsManager
import com.elsavia.catalog.ui.activities.ElsaviaBaseActivity
import com.elsavia.catalog.ui.views.ScreenView
import com.hannesdorfmann.mosby3.mvp.MvpView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

open class BaseDialogFragment : DialogFragment(), ActivityLauncher, ScopedHost, BlgUiComponent, BlgLaborHost  {

   private fun elsaviaActivity() = activity as? ElsaviaBaseActivity<*, *>

   private lateinit var _scope: CoroutineScope
   override val scope get() = _scope

   /**
    * Resolved on each access: the host's Koin scope if the activity is an ElsaviaBaseActivity,
    * else the root scope.
    */
   open val skope : Scope
      get() = elsaviaActivity()?.skope ?: getKoin().scopeRegistry.rootScope

   override val jobs = hashMapOf<String, Job>()

   override fun getKoin() = super<BlgUiComponent>.getKoin()
   val permissionsManager : PermissionsManager by inject()
   val environmentManager : EnvironmentManager by inject()
   val userRepo : UserRepo by inject()

   /**
    * Lazy, so skope is chosen when the property is first used rather than when the fragment is
    * built.
    */
   inline fun <reified T : Any> inject(
      qualifier: Qualifier? = null,
      noinline parameters: (() -> ParametersHolder)? = null
   ) : Lazy<T> = lazy { skope.get<T>(T::class, qualifier, parameters) }


   override fun onCreate(savedInstanceState: Bundle?) {
      _scope = MainScope()
      super.onCreate(savedInstanceState)
   }

   override fun onStart() {
      // A scope cancelled in onStop stays inactive, so a fresh one is needed after each restart.
      if (!_scope.isActive) {
         _scope = MainScope()
      }
      super.onStart()
   }

   override fun onStop() {
      scope.cancel("dialog is stopped")
      super.onStop()
   }

   /**
    * Resolves both string resources, then goes through onError(String, String) to the host popup.
    */
   open fun onError(title : Int, desc : Int) =
      onError(getString(title), getString(desc))

   fun onConnectionNeeded() {
      elsaviaActivity()?.notifyUserOfForcedLogout()
   }

   open fun showErrorAsPopup(title : String? = null, message: CharSequence, alternative : Pair<String, (Activity)->Unit>? = null) {
      elsaviaActivity()?.showErrorAsPopup(title, message, alternative)
   }

   open fun onError(title: String, desc: String) {
      showErrorAsPopup(title, desc)
   }


   /**
    * If getParent finds no ScreenView, the failure reaction does nothing.
    */
   override fun listener(exec: BuildResult) = object : BaseLaborListener() {
      override fun disconnect() {
         this@BaseDialogFragment.getParent(ScreenView::class)?.disconnect()
      }

      override fun displayAppNeedingToBeUpdated() {
         this@BaseDialogFragment.getParent(ScreenView::class)?.displayAppNeedingToBeUpdated()
      }
   }
}
