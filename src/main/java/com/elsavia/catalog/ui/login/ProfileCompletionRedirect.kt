package com.elsavia.catalog.ui.login

import com.elsavia.data.models.user.LoginWorkflow
import com.elsavia.catalog.ui.login.profile.ProfileCompletionFragment
import com.elsavia.catalog.ui.nav.StackNavigator

internal class ProfileCompletionRedirect(private val workflow: LoginWorkflow) : (StackNavigator.StackNavigation) -> Unit {
    override fun invoke(navigate: StackNavigator.StackNavigation) {
        // Shares the "profile-completion" workflow name with the club and completed redirects,
        // grouping all three steps.
        navigate.workflow("profile-completion")
        navigate.push(
                ProfileCompletionFragment.create(workflow)
        )

    }

}
