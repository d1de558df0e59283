/*
 * Declares the one action the membership screen asks of its presenter.
 */
package com.elsavia.catalog.ui.account.infinity

import com.hannesdorfmann.mosby3.mvp.MvpPresenter

interface MyInfinityPresenter : MvpPresenter<MyInfinityView> {

    fun load()
}
