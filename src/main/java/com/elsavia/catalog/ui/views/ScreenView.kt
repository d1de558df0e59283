/*
 * Declares what a Mosby presenter can ask a screen to do: prompt an app update, disconnect, report
 * forced logout, show errors, toggle the loader.
 */
package com.elsavia.catalog.ui.views

import com.elsavia.catalog.ui.errors.UiError
import com.hannesdorfmann.mosby3.mvp.MvpView

interface ScreenView : MvpView, ResourcesProvider {
    fun displayAppNeedingToBeUpdated()
    fun disconnect()
    fun notifyUserOfForcedLogout()
    fun display(error: UiError)
    fun showLoader(show: Boolean)
}
