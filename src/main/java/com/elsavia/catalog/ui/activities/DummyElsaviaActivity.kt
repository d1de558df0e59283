/*
 * Supplies a presenter built on the root Koin scope, so subclasses need not create their own.
 */
package com.elsavia.catalog.ui.activities

import com.elsavia.catalog.ui.DummyPresenter
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

abstract class DummyElsaviaActivity : ElsaviaBaseActivity<MvpView, MvpPresenter<MvpView>>() {
    override fun createPresenter(): DummyPresenter {
        return DummyPresenter(skope)
    }
}
