/*
 * Mosby view contract that lets a presenter make the basket screen load a URL.
 */
package com.elsavia.catalog.ui.cart

import com.hannesdorfmann.mosby3.mvp.MvpView

interface BasketFragmentView : MvpView {
    fun loadUrl(url: String)
}
