package com.elsavia.catalog.ui.login

import com.elsavia.data.models.user.LoginWorkflow
import com.elsavia.catalog.ui.auth.credentials.ValidationCodeFragment
import com.elsavia.catalog.ui.nav.StackNavigator

class RedirectToConfirmationCodeNavigation(private val workflow: LoginWorkflow) : (StackNavigator.StackNavigation) -> Unit {

    override fun invoke(navigation: StackNavigator.StackNavigation) {
        // The id-validation workflow is set before the root, so the new root opens under it.
        navigation.workflow("id-validation")
        navigation.root(ValidationCodeFragment.create(workflow))
        navigation.ghost(true)
    }
}
