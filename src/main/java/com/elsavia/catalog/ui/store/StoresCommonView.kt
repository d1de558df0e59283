/*
 * View contract for store screens, which supplies a context and displays a campaign image with an
 * optional URL and key.
 */
package com.elsavia.catalog.ui.store

import android.content.Context

import com.elsavia.catalog.ui.views.HttpErrorView
import com.hannesdorfmann.mosby3.mvp.MvpView

interface StoresCommonView : MvpView, HttpErrorView {

    fun getContext(): Context?
    fun showAdictizStoreCampaign(
        image: String,
        url: String?,
        privatekey: String?
    )

}
