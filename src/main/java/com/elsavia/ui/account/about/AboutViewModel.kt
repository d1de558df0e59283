/*
 * Runs the account "about" screen by keeping an AboutUiState in a StateFlow that the UI observes.
 * It turns user actions into navigation calls on the deep link manager. The CGU, accessibility,
 * CGV and build actions each first record a screen name under "Espace client" through the tracking
 * repo. Dependencies come from Koin injection rather than constructor parameters.
 */
package com.elsavia.ui.account.about

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import com.elsavia.core.R
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.utils.getPackageInfo
import com.elsavia.data.utils.webviewUrl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AboutViewModel : ViewModel(), KoinComponent {

    // injections
    private val context: Context by inject()
    private val deepLinkManager: DeepLinkManager by inject()
    private val userRepo: UserRepo by inject()
    private val trackingRepo: UserTrackingRepo by inject()

    // data
    private val _uiState = MutableStateFlow(AboutUiState())
    /**
     * Read-only view of the state; each update replaces the value with a copy that changes a
     * single field.
     */
    val uiState: StateFlow<AboutUiState> = _uiState

    // public methods
    fun loadWebView(url: String, title: String) {
        // Routes to "webview" with the URL and title in a bundle; openCGV builds its page through
        // this path.
        deepLinkManager.navigate("webview", bundleOf(
            "webview_url" to url,
            "webview_title" to title
        ))
    }

    fun getVersionName() {
        val packageInfo = context.getPackageInfo()
        val versionName = packageInfo.versionName
        val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode
        } else {
            packageInfo.versionCode.toLong()
        }
        // Only the version name reaches the state, with a "V" prefix, so "2.3.1" is shown as
        // "V2.3.1".
        _uiState.value = _uiState.value.copy(versionName = "V$versionName")
    }

    /**
     * Opening the dialog records the CGU screen, while closing it sends the about screen's
     * tracking again.
     */
    fun showCGUDialog(show: Boolean = true) {
        _uiState.value = _uiState.value.copy(showCGUDialog = show)
        if (show) {
            trackingRepo.trackCSQScreen("Espace client", "A propos - CGU")
        } else {
            trackScreenView()
        }
    }

    /**
     * The entry is disabled when the URL is empty or only whitespace.
     */
    fun isAccessibilityEntryEnabled(): Boolean = userRepo.accessibilityUrl.isNotBlank()

    fun displayAccessibility() {
        trackingRepo.trackCSQScreen("Espace client", "A propos - déclaration d'accessibilité")
        // Tracking has already fired, so with no displayer the event is recorded but nothing
        // opens.
        if (deepLinkManager.displayer != null) {
            deepLinkManager.open(Uri.parse(userRepo.accessibilityUrl))
        }
    }

    /**
     * Sends both a page view and a CSQ screen event for the about page.
     */
    fun trackScreenView() {
        trackingRepo.trackScreenView(Page.AccountAbout())
        trackingRepo.trackCSQScreen("Espace client", "A propos")
    }

    fun openCGV() {
        trackingRepo.trackCSQScreen("Espace client", "A propos - CGV")
        // The CGV URL comes from a path resource passed to webviewUrl, and the title from
        // resources; both then go to loadWebView.
        val url = context.webviewUrl(context.getString(R.string.webviews_cgv_path))
        val title = context.getString(R.string.cgv_title)
        loadWebView(url, title)
    }
    fun goToBuildInformation() {
        trackingRepo.trackCSQScreen("Espace client", "A propos - build")
        // Unlike loadWebView, this navigation passes no arguments.
        deepLinkManager.navigate("build")
    }
}
