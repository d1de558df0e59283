/*
 * MVP view contract through which the presenter hands over the cart URL to load.
 */
package com.elsavia.catalog.ui.cart

import com.hannesdorfmann.mosby3.mvp.MvpView

interface CartFragmentView : MvpView {
    fun loadUrl(url: String)
}
