package com.elsavia.catalog.ui.login

import com.elsavia.data.models.user.LoginWorkflow
import com.elsavia.catalog.ui.auth.credentials.ValidationEmailFragment
import com.elsavia.catalog.ui.nav.StackNavigator

class RedirectToConfirmationEmailNavigation(private val workflow: LoginWorkflow) : (StackNavigator.StackNavigation) -> Unit {

    override fun invoke(navigation: StackNavigator.StackNavigation) {
        // The id-validation workflow is set before the root, so the new root opens under it.
        navigation.workflow("id-validation")
        navigation.root(ValidationEmailFragment.create(workflow))
        navigation.ghost(true)
    }
}
