/*
 * Navigation step that pushes the forgot-password screen over the current one instead of replacing
 * the root, so earlier screens stay below it.
 */
package com.elsavia.catalog.ui.login

import com.elsavia.catalog.ui.login.password.forgot.ForgotPasswordFragment
import com.elsavia.catalog.ui.nav.StackNavigator

object RedirectToForgotPasswordNavigation : (StackNavigator.StackNavigation) -> Unit {

    override fun invoke(navigation: StackNavigator.StackNavigation) {
        navigation.push(ForgotPasswordFragment.create())
    }
}
