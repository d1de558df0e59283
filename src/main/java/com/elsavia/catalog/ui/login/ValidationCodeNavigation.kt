/*
 * Navigation step that empties the back stack and opens the code validation screen for the given
 * source and phone number.
 */
package com.elsavia.catalog.ui.login

import com.elsavia.catalog.ui.auth.credentials.IdValidationSource
import com.elsavia.catalog.ui.auth.credentials.ValidationCodeFragment
import com.elsavia.catalog.ui.nav.StackNavigator

class ValidationCodeNavigation(private val source: IdValidationSource,
                               private val phone: String) : (StackNavigator.StackNavigation) -> Unit {

    override fun invoke(navigation: StackNavigator.StackNavigation) {
        // Same order as ChangeEmailSuccessNavigation, with the code screen in place of the e-mail
        // one.
        navigation.clearAllStack()
        navigation.push(ValidationCodeFragment.create(source, phone))
    }
}
