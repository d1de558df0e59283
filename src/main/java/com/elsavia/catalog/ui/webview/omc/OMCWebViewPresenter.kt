/*
 * Presenter contract bound to OMCWebViewFragmentView, adding four operations to Mosby's attach and
 * detach lifecycle.
 */
package com.elsavia.catalog.ui.webview.omc

import com.hannesdorfmann.mosby3.mvp.MvpPresenter

interface OMCWebViewPresenter: MvpPresenter<OMCWebViewFragmentView> {
    fun notifyOrderIsDone()
    fun notifyInfinitySubscriptionIsDone()
    fun isLogged(): Boolean
    fun reloadProductsInCart()
}
