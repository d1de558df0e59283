/*
 * Receives either a loaded MyInfinity value or the error raised while loading it.
 */
package com.elsavia.catalog.ui.account.infinity

import com.hannesdorfmann.mosby3.mvp.MvpView

interface MyInfinityView : MvpView{
    fun display(infinity : MyInfinityFragment.MyInfinity)
    fun displayErrorLoadingMyInfinity(error : Throwable)
}
