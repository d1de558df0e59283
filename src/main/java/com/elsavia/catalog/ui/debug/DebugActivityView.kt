/*
 * Marker view for the debug screen; the presenter never calls it.
 */
package com.elsavia.catalog.ui.debug

import com.hannesdorfmann.mosby3.mvp.MvpView

interface DebugActivityView : MvpView
