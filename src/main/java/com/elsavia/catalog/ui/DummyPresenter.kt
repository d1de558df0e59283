/*
 * Presenter with no behavior of its own beyond BaseMvpPresenter, built from a Koin scope.
 */
package com.elsavia.catalog.ui

import com.hannesdorfmann.mosby3.mvp.MvpView
import org.koin.core.scope.Scope

class DummyPresenter(skope: Scope) : BaseMvpPresenter<MvpView>(skope)
