package com.elsavia.catalog.ui.login

import com.elsavia.data.models.user.LoginWorkflow
import com.elsavia.catalog.ui.login.profile.CompletedAccountFragment
import com.elsavia.catalog.ui.nav.StackNavigator

internal class ProfileCompletedRedirect(private val workflow: LoginWorkflow) : (StackNavigator.StackNavigation) -> Unit {
    override fun invoke(navigate: StackNavigator.StackNavigation) {
        navigate.workflow("profile-completion")

        // Uses replace rather than push, unlike the other "profile-completion" redirects, and sets
        // ghost only after replacing.
        navigate.replace(
                CompletedAccountFragment.create(workflow)
        )

        navigate.ghost(true)
    }

}
