/*
 * Abstract fragment base whose presenter is a DummyPresenter built from skope.
 */
package com.elsavia.catalog.ui

import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

abstract class DummyFragment : BaseMvpFragment<MvpView, MvpPresenter<MvpView>>() {

    override fun createPresenter(): DummyPresenter = DummyPresenter(skope)

}
