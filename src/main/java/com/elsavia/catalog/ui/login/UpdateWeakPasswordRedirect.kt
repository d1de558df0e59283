package com.elsavia.catalog.ui.login

import com.elsavia.data.models.user.LoginWorkflow
import com.elsavia.catalog.ui.login.password.reset.ResetPasswordFragment
import com.elsavia.catalog.ui.nav.StackNavigator

internal class UpdateWeakPasswordRedirect(private val workflow: LoginWorkflow) : (StackNavigator.StackNavigation) -> Unit {
    override fun invoke(navigate: StackNavigator.StackNavigation) {
        // This name must match the one WeakPasswordUpdateSuccessRedirect clears, or the reset
        // screen stays on the stack.
        navigate.workflow("weak-password")

        navigate.push(
                ResetPasswordFragment.create(workflow)
        )
    }

}
