/*
 * Tracks runtime permission requests on top of Android's grant checks, keeping two boolean flags
 * per permission in a private "permissions" SharedPreferences file: whether it has been requested,
 * and whether further prompts appear to be blocked. requestPermissions sets these flags before
 * handing the request to the requester, and the result handlers update them from the grant results
 * and shouldShowRequestPermissionRationale to classify each denial. withPermissions reads the
 * current state, calls the callback at once when everything is granted, and otherwise, unless
 * QUIET, routes the request through a PermissionsManagementFragment attached to the supplied
 * FragmentManager. The settings dialog sends the user to this app's system details screen.
 */
package com.elsavia.core.managers

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commitNow
import com.elsavia.core.R
import com.elsavia.core.utils.PermissionsRequester
import com.elsavia.data.utils.ActivityStarter
import timber.log.Timber

/**
 * The constructor context only opens the preferences; the check methods use the context passed to
 * each call.
 */
class PermissionsManagerImpl(val context: Context) : PermissionsManager {
    /**
     * Lazy, so the file is opened on first use; all permissions share it, keyed by the two helpers
     * below.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("permissions", Context.MODE_PRIVATE)
    }

    override fun hasPermission(context: Context, permission: String): Boolean =
        super.hasPermission(context, permission)

    /**
     * Keys embed the full permission string, e.g. "android.permission.CAMERA" gives
     * "permission_android.permission.CAMERA_asked_once".
     */
    private fun askedOncePrefName(permission: String) = "permission_${permission}_asked_once"
    private fun dontAskAgainPrefName(permission: String) = "permission_${permission}_dont_ask_again"

    /**
     * The system grant is checked first; the stored flags matter only when the permission is not
     * granted, and missing keys read as false, which yields DENIED.
     */
    override fun getPermissionState(context: Context, permission: String): PermissionResult {
        return if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED)
            PermissionResult.GRANTED
        else
            if (preferences.getBoolean(askedOncePrefName(permission), false) &&
                preferences.getBoolean(dontAskAgainPrefName(permission), false)
            ) PermissionResult.NOT_ASKED
            else PermissionResult.DENIED
    }

    override fun isPermissionAskedOnce(context: Context, permission: String): Boolean =
        preferences.getBoolean(askedOncePrefName(permission), false)

    override fun requestPermissions(requester: PermissionsRequester, permissions: Array<String>, requestCode: Int) {
        preferences.edit().apply {
            permissions.forEach { permission ->
                putBoolean(askedOncePrefName(permission), true)
                // When a rationale would be shown, the user has not blocked prompts, so the
                // suppression flag is cleared; otherwise it keeps its stored value.
                if (requester.shouldShowRequestPermissionRationale(permission)) {
                    putBoolean(dontAskAgainPrefName(permission), false)
                }
            }

            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so the flags are readable by the time the result callback arrives.
            apply()
        }

        requester.requestPermissions(permissions, requestCode)
    }

    override fun onRequestPermissionsResult(
        requester: PermissionsRequester,
        permissions: Array<out String>,
        grantResults: IntArray
    ): PermissionResult {
        // Collapses the per-permission array into one result through condense.
        return onRequestPermissionsResults(requester, permissions, grantResults).condense()
    }

    override fun onRequestPermissionsResults(
        requester: PermissionsRequester,
        permissions: Array<out String>,
        grantResults: IntArray
    ): Array<PermissionResult> {
        val results = mutableListOf<PermissionResult>()

        preferences.edit().apply {
            permissions.forEachIndexed { index, permission ->
                putBoolean(askedOncePrefName(permission), true)

                val dontAskAgainPreferenceName = dontAskAgainPrefName(permission)
                // grantResults is indexed in step with permissions; a shorter grantResults array
                // throws IndexOutOfBoundsException.
                if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                    // A denial with a rationale still available means prompts are not blocked, so
                    // the flag is cleared and the result is DENIED.
                    if (requester.shouldShowRequestPermissionRationale(permission)) {
                        putBoolean(dontAskAgainPreferenceName, false)
                        results += PermissionResult.DENIED
                    } else {
                        // This read sees the value stored before this edit, because pending puts
                        // in an editor are not visible through the preferences. Example: the first
                        // blocked denial reads false and gives WILL_NOT_ASK_AGAIN; a later one
                        // reads the stored true and gives NOT_ASKED.
                        val likelyToBeAskedOnce =
                            preferences.getBoolean(dontAskAgainPreferenceName, false)
                        putBoolean(dontAskAgainPreferenceName, true)

                        results += if (likelyToBeAskedOnce) {
                            PermissionResult.NOT_ASKED
                        } else {
                            PermissionResult.WILL_NOT_ASK_AGAIN
                        }
                    }
                } else {
                    // A grant clears the suppression flag.
                    putBoolean(dontAskAgainPreferenceName, false)
                }
            }

            // One apply covers the whole batch of flag updates.
            apply()
        }

        return results.toTypedArray()
    }

    override fun displayPermissionSettingsDialog(starter: ActivityStarter, message: Int) {
        // The resource is resolved only while the starter still has a context; otherwise nothing
        // is shown.
        starter.getContext()?.getString(message)?.let { displayPermissionSettingsDialog(starter, it) }
    }

    override fun displayPermissionSettingsDialog(starter: ActivityStarter, message: String) {
        // With no context there is nothing to build the dialog on, so the call returns silently.
        val context = starter.getContext() ?: return
        AlertDialog.Builder(context)
            .setTitle(R.string.permission_title)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                // A "package" URI with this app's package name makes the details-settings action
                // open this app's own page.
                val packageUri = Uri.fromParts("package", context.packageName, null)
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = packageUri
                }
                starter.startActivity(intent)
            }
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .show()
    }

    override fun withPermissions(
        source: Fragment,
        ask: PermissionsRequestMode,
        callback: PermissionsCallback,
        vararg permissions: String
    ): Boolean {
        // A fragment with no context returns false without calling the callback. The child
        // fragment manager ties the helper fragment to this fragment.
        return withPermissions(source, source.context ?: return false, source.childFragmentManager, permissions, ask, callback)
    }

    override fun withPermissions(
        source: FragmentActivity,
        ask: PermissionsRequestMode,
        callback: PermissionsCallback,
        vararg permissions: String
    ): Boolean = withPermissions(source, source, source.supportFragmentManager, permissions, ask, callback)

    fun withPermissions(
        source: Any,
        context: Context,
        manager: FragmentManager,
        permissions: Array<out String>,
        ask: PermissionsRequestMode,
        callback: PermissionsCallback
    ): Boolean {
        // One state per permission, in the same order as permissions.
        val results = permissions.map { getPermissionState(context, it) }.toTypedArray()
        // When areGranted accepts all states, the callback runs synchronously and no request is
        // made.
        if (results.areGranted()) {
            callback.onResults(source, permissions, false, results)
            return true
        }

        // QUIET returns false with no prompt and no callback.
        if (ask != PermissionsRequestMode.QUIET) {
            // Committing a fragment after state is saved throws IllegalStateException, so the
            // request is skipped with only a warning.
            if (!manager.isStateSaved && !manager.isDestroyed) {
                // An existing fragment under the tag is reused so repeated calls do not stack
                // fragments; commitNow attaches a new one synchronously so it can request
                // immediately.
                val fragment =
                    (manager.findFragmentByTag("PermissionsManagementFragment") as PermissionsManagementFragment?)
                        ?: PermissionsManagementFragment().also {
                            manager.commitNow {
                                add(it, "PermissionsManagementFragment")
                            }
                        }
                // Replaces any callback set by an earlier call on the same fragment.
                fragment.callback = callback
                fragment.requestPermissions(arrayOf(*permissions))
            } else {
                Timber.w("UI is already destroyed")
            }
        }

        // False whenever not everything was already granted, even if a request was started; the
        // outcome arrives through the callback.
        return false
    }
}
