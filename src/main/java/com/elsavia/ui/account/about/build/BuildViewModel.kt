/*
 * Exposes build identifiers to a UI through a StateFlow and copies chosen values to the clipboard.
 * getBuildInformation gathers the formatted app version, the privacy user id from PrivacyManager
 * and the Batch installation id. It publishes them together in one copy of the current state on
 * the main dispatcher. Context and PrivacyManager are injected lazily from Koin on first use.
 * clipText does not touch the state and needs only the injected context.
 */
package com.elsavia.ui.account.about.build

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES
import android.widget.Toast
import android.widget.Toast.LENGTH_SHORT
import androidx.core.content.ContextCompat.getSystemService
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.batch.android.Batch
import com.elsavia.data.managers.PrivacyManager
import com.elsavia.data.utils.getPackageInfo
import com.elsavia.data.utils.launchApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class BuildViewModel : ViewModel(), KoinComponent {
    private val context: Context by inject()
    private val privacyManager: PrivacyManager by inject()

    /**
     * Backing mutable state; uiState exposes it read-only, so only this class changes it.
     */
    private val _uiState = MutableStateFlow(BuildUiState())
    val uiState: StateFlow<BuildUiState> = _uiState

    fun clipText(
        title: String,
        value: String,
        toast: String
    ) {
        // getSystemService can return null when the service is unavailable; then nothing is copied
        // and no toast is shown.
        val clipboardManager = getSystemService(context, ClipboardManager::class.java)
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText(title, value))
            Toast.makeText(context, toast, LENGTH_SHORT).show()
        }
    }

    /**
     * Recomputed on every access from the installed package info; for example, versionName "2.3.1"
     * yields "V2.3.1".
     */
    val versionName: String
        get() {
            val packageinfo = context.getPackageInfo()
            val versionName = packageinfo.versionName
            val code =
                if (SDK_INT >= VERSION_CODES.P) packageinfo.longVersionCode
                else packageinfo.versionCode
            return "V$versionName"
        }

    fun getBuildInformation() {
        // Failures handed to the exception block are only logged as warnings; the state is not
        // reset.
        viewModelScope.launchApiRequest(coroutineName = "getBuildInformation", exceptionBlock = {
            Timber.w(it, "getBuildInformation failed")
        }) {
            withContext(Dispatchers.Main) {
                // All three fields are set in a single assignment, so collectors never see a
                // partly filled state.
                _uiState.value = _uiState.value.copy(
                    versionName = versionName,
                    privacyUserId = privacyManager.privacyUserId,
                    batchVersionId = Batch.User.getInstallationID()
                )
            }
        }
    }
}
