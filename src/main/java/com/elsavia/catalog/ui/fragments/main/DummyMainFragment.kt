/*
 * Base for main fragments without presenter logic; each gets a DummyPresenter built from its own
 * skope.
 */
package com.elsavia.catalog.ui.fragments.main

import com.elsavia.catalog.ui.DummyPresenter
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

abstract class DummyMainFragment : BaseMainFragment<MvpView, MvpPresenter<MvpView>>() {

    override fun createPresenter() = DummyPresenter(skope = skope)

}
