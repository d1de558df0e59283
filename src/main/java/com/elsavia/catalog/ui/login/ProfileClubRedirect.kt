package com.elsavia.catalog.ui.login

import com.elsavia.data.models.user.LoginWorkflow
import com.elsavia.catalog.ui.login.profile.club.ClubProfileCompletionFragment
import com.elsavia.catalog.ui.nav.StackNavigator

/**
 * Pushes rather than replaces, so the current screen stays beneath the club profile completion
 * screen.
 */
internal class ProfileClubRedirect(private val workflow: LoginWorkflow) : (StackNavigator.StackNavigation) -> Unit {
    override fun invoke(navigate: StackNavigator.StackNavigation) {
        navigate.workflow("profile-completion")
        navigate.push(ClubProfileCompletionFragment.create(workflow))
    }

}
