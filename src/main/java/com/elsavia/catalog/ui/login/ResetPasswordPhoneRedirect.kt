/*
 * Navigation step that pushes the reset password screen in SMS mode for the given phone number,
 * without setting any workflow tag.
 */
package com.elsavia.catalog.ui.login

import com.elsavia.catalog.ui.login.password.reset.ResetPasswordFragment
import com.elsavia.catalog.ui.nav.StackNavigator

internal class ResetPasswordPhoneRedirect(private val phone: String) : (StackNavigator.StackNavigation) -> Unit {
    override fun invoke(navigate: StackNavigator.StackNavigation) {
        navigate.push(ResetPasswordFragment.createForSms(phone))
    }

}
