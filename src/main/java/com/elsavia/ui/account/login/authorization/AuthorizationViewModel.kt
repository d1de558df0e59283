/*
 * Runs the permissions screen shown during login: it holds the AuthorizationUiState flow that the
 * screen reads, and init fills it with the workflow, the skip flag and the current notification
 * and location permission status. init must run before next, because next reads the workflow that
 * init stores. If no workflow is stored, next goes straight to home. Otherwise it passes the
 * workflow's isAuthorized() result to LoginWorkflowManager together with viewModelScope. The
 * settings methods only open system screens and never change the state, so the toggles change only
 * through the change methods.
 */
package com.elsavia.ui.account.login.authorization

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsavia.core.managers.LoginWorkflowManager
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.data.models.user.LoginWorkflow
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.tracking.Page
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AuthorizationViewModel : ViewModel(), KoinComponent {
    /**
     * This injected context is used only to open the notification settings, while init and the
     * geolocation redirect use the context or activity passed in by the caller.
     */
    private val context: Context by inject()
    private val loginWorkflowManager: LoginWorkflowManager by inject()
    private val trackingRepo: UserTrackingRepo by inject()
    private val deepLinkManager: DeepLinkManager by inject()

    private val _uiState = MutableStateFlow(AuthorizationUiState())
    var uiState: StateFlow<AuthorizationUiState> = _uiState

    val notificationPermission = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
    val geolocationPermissions =
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * Only workflow, skipWorkflow and the two toggles are overwritten, so apiState and toastData
     * keep their earlier values.
     */
    fun init(context: Context, workflow: LoginWorkflow?, skipWorkflow: Boolean) {
        // The toggle starts checked when fine or coarse location is granted; if both are missing
        // it starts off.
        val permissionGranted = geolocationPermissions.any { permission ->
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }

        trackingRepo.trackScreenView(Page.Authorization)
        trackingRepo.trackCSQScreen("Login", "Ecran de permissions", true)

        _uiState.value = _uiState.value.copy(
            workflow = workflow,
            skipWorkflow = skipWorkflow,
            notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled(),
            geolocationToggleIsChecked = permissionGranted
        )
    }

    fun close() = deepLinkManager.navigate("home")

    fun openNotificationSettings() {
        val intent = Intent().apply {
            // The new-task flag lets startActivity work when this context is not an Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        }
        context.startActivity(intent)
    }

    /**
     * Permet d'ouvrir les paramètres de la géolocalisation de l'app
     */
    fun redirectToAppGeolocationPage(activity: Activity) {
        // The "package" URI built from the activity's package name makes the details screen open
        // on this app and not some other app.
        val appIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val packageUri = Uri.fromParts("package", activity.packageName, null)
        appIntent.data = packageUri
        activity.startActivity(appIntent)
    }

    fun changeNotificationToggleIsChecked(@Suppress("UNUSED_PARAMETER") isChecked: Boolean) {
        _uiState.value = _uiState.value.copy(notificationsEnabled = true)
    }

    fun changeGeolocationToggleIsChecked(isChecked: Boolean) {
        _uiState.value = _uiState.value.copy(geolocationToggleIsChecked = isChecked)
    }

    fun next() {
        val workflow = _uiState.value.workflow

        if (workflow == null) {
            deepLinkManager.navigate("home")
            return
        }

        // What the manager receives is the workflow returned by isAuthorized(), not the stored
        // instance.
        loginWorkflowManager.nextStepInLoginWorkflow(
            workflow = workflow.isAuthorized(),
            coroutineScope = viewModelScope,
            skipWorkflow = _uiState.value.skipWorkflow
        )
    }

    fun trackClick() {
        trackingRepo.trackClickNavigation(Page.Authorization, "continuer")
    }

    /**
     * Setting toastData to null removes the toast, and nothing in this class sets it again.
     */
    fun closeToast() {
        _uiState.value = _uiState.value.copy(toastData = null)
    }
}
