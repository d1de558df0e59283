package com.elsavia.catalog.ui.login

import com.elsavia.data.models.user.LoginWorkflow
import com.elsavia.catalog.ui.login.password.reset.ResetPasswordMode
import com.elsavia.catalog.ui.login.password.success.ResetPasswordSuccessFragment
import com.elsavia.catalog.ui.nav.StackNavigator

internal class WeakPasswordUpdateSuccessRedirect(private val mode: ResetPasswordMode, private val workflow: LoginWorkflow) : (StackNavigator.StackNavigation) -> Unit {
    override fun invoke(navigate: StackNavigator.StackNavigation) {
        // Clears the "weak-password" screens before pushing, so the success screen does not sit on
        // the reset form; ghost is set before the push.
        navigate.clearStackByWorkflow("weak-password")
        navigate.ghost(true)
        navigate.push(
                ResetPasswordSuccessFragment.createForWeakPassword(mode, workflow)
        )
    }

}
