/*
 * Contract for the debug screen: quitting the app with or without relaunch, clearing the user, and
 * the in-store distance setting.
 */
package com.elsavia.catalog.ui.debug

import android.app.Activity
import com.hannesdorfmann.mosby3.mvp.MvpPresenter

interface DebugActivityPresenter : MvpPresenter<DebugActivityView> {

    fun quitApp(activity: Activity)
    fun quitAppIfNeeded(activity: Activity)
    fun resetUser()

    var inStoreMinDistance: Int

}
