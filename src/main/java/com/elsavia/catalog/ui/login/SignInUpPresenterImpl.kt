/*
 * Answers the onboarding login and profile checks by reading userRepo.
 */
package com.elsavia.catalog.ui.login

import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.activities.views.OnBoardingView
import org.koin.core.scope.Scope

class SignInUpPresenterImpl(skope: Scope) : BaseMvpPresenter<OnBoardingView>(skope), SignInUpPresenter {

    override fun isLogged(): Boolean {
        return userRepo.isUserLogged
    }

    override fun isAccountCompleted(): Boolean {
        // With no profile loaded, both completion checks return false, so an absent profile counts
        // as neither complete nor needing forced completion.
        val profile = userRepo.profile ?: return false
        return userRepo.isProfileComplete()
    }

    override fun forceCompleteAccount(): Boolean {
        val profile = userRepo.profile ?: return false
        return !userRepo.isProfileComplete()
    }

}
