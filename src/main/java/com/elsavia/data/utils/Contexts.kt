package com.elsavia.data.utils

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import java.io.File
import timber.log.Timber

/**
 * start the given activity safely.
 */
fun Context.startActivitySafe(
    intent: Intent
) {
    // Any failure, such as no matching activity, is only logged, and the caller gets no signal.
    try {
        startActivity(
            intent
        )
    } catch (e: Exception) {
        Timber.e(e, "error starting activity : $intent")
    }
}

/**
 * resolve the location of the shared preferences directory.
 */
fun Context.getSharedPrefsDir(): File {
    // Context.dataDir requires API 24.
    return File(dataDir, "shared_prefs")
}

/**
 * resolve the location of the shared preferences file.
 */
fun Context.getSharedPrefsFile(
    name: String
): File {
    // A name of "settings" resolves to shared_prefs/settings.xml.
    return File(getSharedPrefsDir(), "$name.xml")
}

/**
 * check overlay permission and request it if not granted yet.
 */
fun Context.checkOverlayPermission(): Boolean {

    // Returns false right after opening the settings screen, so the caller must check again later.
    return if (!Settings.canDrawOverlays(this)) {

        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
        startActivity(intent)

        false

    } else true

}

/**
 * @return true if the given service is currently running.
 */
fun <T : Any> Context.isServiceRunning(
    service: Class<T>
): Boolean {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    // Since API 26 this lists only the calling app's own services.
    manager.getRunningServices(Integer.MAX_VALUE)?.let {

        if (it.isNotEmpty()) {
            for (info in it) {
                if (info.service.className == service.name) {
                    return true
                }
            }
        }
    }

    return false
}
