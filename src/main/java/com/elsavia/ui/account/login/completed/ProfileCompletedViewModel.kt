/*
 * Drives the screen shown once a login or sign-up workflow reaches its completed step. init must
 * run first: it logs screen views, builds a repo tied to the given activity, may open the consent
 * dialog, and publishes the workflow into uiState. skip later reads that stored workflow and
 * returns control to the login workflow manager with the workflow's finished flag. State leaves
 * only as a read-only StateFlow.
 */
package com.elsavia.ui.account.login.completed

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import elsavia.core.BLGMobileSDK
import com.elsavia.core.managers.LoginWorkflowManager
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.views.showConsentMaxDialog
import com.elsavia.data.managers.EnvironmentManager
import com.elsavia.data.models.user.LoginWorkflow
import com.elsavia.data.repo.cart.CartRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.DedicatedJaltaLiaRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.utils.launchApiRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class ProfileCompletedViewModel : ViewModel(), KoinComponent {

    private val context: Context by inject()
    private val cartRepo: CartRepo by inject()
    private val trackingRepo: UserTrackingRepo by inject()
    private val environmentManager: EnvironmentManager by inject()
    private val loginWorkflowManager: LoginWorkflowManager by inject()
    /**
     * Null until init runs, since it needs the activity; each init call builds a new one.
     */
    private var jaltaLiaRepo: DedicatedJaltaLiaRepo? = null
    internal val kmm: BLGMobileSDK by inject()

    private val _uiState = MutableStateFlow(ProfileCompletedUiState())
    val uiState: StateFlow<ProfileCompletedUiState> = _uiState.asStateFlow()


    fun init(activity: FragmentActivity, workflow: LoginWorkflow?) {
        trackingRepo.trackScreenView(Page.ProfileCompleted)
        trackingRepo.trackCSQScreen(screenCategory = "Login", screenName = "Inscription - fin")
        jaltaLiaRepo = DedicatedJaltaLiaRepo(context, cartRepo, environmentManager, activity)
        // The consent dialog is skipped only when fromCheckout is true; a null or false flag on a
        // non-null workflow shows it.
        if (workflow?.fromCheckout != true) workflow?.let { displayPrividexConsentDialog(activity, it) }
        // hasSignUp ends up false when the workflow, its credentials or the signup flag is null.
        _uiState.value = _uiState.value.copy(
            apiState = ApiState.IDLE,
            workflow = workflow,
            hasSignUp = workflow?.credentials?.signup == true
        )
    }

    /**
     * Does nothing if init has not yet stored a workflow.
     */
    fun skip() {
        _uiState.value.workflow?.let { skip(it) }
    }

    fun skip(workflow: LoginWorkflow) {
        loginWorkflowManager.nextStepInLoginWorkflow(
            workflow.isFinished(),
            viewModelScope,
            false
        )
    }

    private fun displayPrividexConsentDialog(activity: FragmentActivity, workflow: LoginWorkflow) {
        // Shown only when the workflow carries an rcuProfile; exceptionBlock logs a warning if the
        // launched request fails.
        workflow.rcuProfile?.also { profile ->
            viewModelScope.launchApiRequest(
                coroutineName = "displayPrividexConsentDialog",
                exceptionBlock = { Timber.w("Error while displaying Prividex consent dialog") }) {
                activity.showConsentMaxDialog(
                    profile,
                    kmm = kmm,
                    forceDisplayRetailerChoices = true,
                    forceDisplayCrossChoices = true,
                    requireUserChoice = true
                )
            }
        }
    }

    /**
     * Reports a navigation click for this page under a fixed click name.
     */
    fun trackClick() {
        trackingRepo.trackClickNavigation(Page.ProfileCompleted, clickName = "decouvrir_application")
    }
}
