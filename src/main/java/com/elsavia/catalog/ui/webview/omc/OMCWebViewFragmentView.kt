/*
 * Empty view contract that only extends Mosby's MvpView and declares no members.
 */
package com.elsavia.catalog.ui.webview.omc

import com.hannesdorfmann.mosby3.mvp.MvpView

interface OMCWebViewFragmentView : MvpView {

}
