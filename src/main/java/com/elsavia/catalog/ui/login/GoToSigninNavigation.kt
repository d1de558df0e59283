/*
 * Navigation step that makes the sign-in form from RegisterFragment.signin() the stack's root.
 */
package com.elsavia.catalog.ui.login

import com.elsavia.catalog.ui.nav.StackNavigator

object GoToSigninNavigation : (StackNavigator.StackNavigation) -> Unit {

    override fun invoke(navigation: StackNavigator.StackNavigation) {
        navigation.root(RegisterFragment.signin())
    }
}
