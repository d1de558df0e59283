package com.elsavia.catalog.launcher

import android.content.Intent

/**
 * A screen that starts activities for the views it hosts.
 */
interface ActivityLauncher {
    fun launch(intent: Intent)
}
