/*
 * Factory that asks the activity for its root fragment; each call runs createRootFragment() again
 * and returns the Mosby MVP fragment it builds.
 */
package com.elsavia.catalog.ui.login

import com.elsavia.catalog.ui.BaseMvpFragment
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

class NavigatorRootFragmentFactory(private val activity: SignInUpActivity) : () -> BaseMvpFragment<out MvpView, out MvpPresenter<out MvpView>> {

    override fun invoke(): BaseMvpFragment<out MvpView, out MvpPresenter<out MvpView>> = activity.createRootFragment()
}
