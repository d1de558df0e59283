/*
 * Navigation step that makes the email validation screen the new stack root, in
 * reset-password-requested mode for the given username, then calls ghost(true); it sets no
 * workflow tag.
 */
package com.elsavia.catalog.ui.login

import com.elsavia.catalog.ui.auth.credentials.IdValidationSource
import com.elsavia.catalog.ui.auth.credentials.ValidationEmailFragment
import com.elsavia.catalog.ui.nav.StackNavigator

internal class ResetPasswordEmailConfirmationRedirect(private val username: String) : (StackNavigator.StackNavigation) -> Unit {
    override fun invoke(navigate: StackNavigator.StackNavigation) {
        navigate.root(
                ValidationEmailFragment.create(IdValidationSource.RESET_PASSWORD_REQUESTED, username)
        )

        navigate.ghost(true)
    }

}
