/*
 * Navigation step run after a password reset: it opens the success screen for the given mode and
 * username under the "password-reset" workflow.
 */
package com.elsavia.catalog.ui.login

import com.elsavia.catalog.ui.login.password.reset.ResetPasswordMode
import com.elsavia.catalog.ui.login.password.success.ResetPasswordSuccessFragment
import com.elsavia.catalog.ui.nav.StackNavigator

class RedirectToPasswordResetSuccessNavigation(private val mode: ResetPasswordMode,
                                               private val username: String) : (StackNavigator.StackNavigation) -> Unit {

    override fun invoke(navigation: StackNavigator.StackNavigation) {
        // Earlier "password-reset" screens are cleared before the workflow is named again for the
        // pushed success screen, which is then marked ghost.
        navigation.clearStackByWorkflow("password-reset")
        navigation.workflow("password-reset")
        navigation.push(ResetPasswordSuccessFragment.create(mode, username))
        navigation.ghost(true)
    }
}
