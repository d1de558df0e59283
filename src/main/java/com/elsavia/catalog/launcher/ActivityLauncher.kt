package com.elsavia.catalog.launcher

import android.content.Intent

/**
 * A screen that starts activities for the views it hosts. Activities and fragments implement
 * startActivity already.
 */
interface ActivityLauncher {
    fun startActivity(intent: Intent)

    fun launch(intent: Intent) = startActivity(intent)
}
