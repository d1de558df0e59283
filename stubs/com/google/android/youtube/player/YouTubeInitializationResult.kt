// Stand-in for the YouTube Android Player API's initialisation results (see YouTubePlayer.kt).
package com.google.android.youtube.player

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog

enum class YouTubeInitializationResult {
    SUCCESS, SERVICE_MISSING;

    /** No resolution is offered here: the YouTube app can't be installed on this device. */
    val isUserRecoverableError: Boolean get() = false

    fun getErrorDialog(activity: Activity, requestCode: Int): Dialog =
        AlertDialog.Builder(activity).setMessage(toString()).setPositiveButton(android.R.string.ok, null).create()
}
