/*
 * Navigation step that goes back one screen through the stack's back().
 */
package com.elsavia.catalog.ui.login

import com.elsavia.catalog.ui.nav.StackNavigator

object PopCurrentScreenNavigation : (StackNavigator.StackNavigation) -> Unit {

    override fun invoke(navigation: StackNavigator.StackNavigation) {
        navigation.back()
    }
}
