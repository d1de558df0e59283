/*
 * Onboarding presenter contract: login state, and whether the profile is complete or must still be
 * completed.
 */
package com.elsavia.catalog.ui.login

import com.elsavia.catalog.ui.activities.views.OnBoardingView
import com.hannesdorfmann.mosby3.mvp.MvpPresenter

interface SignInUpPresenter : MvpPresenter<OnBoardingView> {
    fun isLogged(): Boolean
    fun isAccountCompleted(): Boolean
    fun forceCompleteAccount(): Boolean
}
