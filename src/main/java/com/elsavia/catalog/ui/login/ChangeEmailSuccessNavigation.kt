/*
 * Navigation step that empties the back stack and opens the e-mail validation screen for the given
 * source and address.
 */
package com.elsavia.catalog.ui.login

import com.elsavia.catalog.ui.auth.credentials.IdValidationSource
import com.elsavia.catalog.ui.auth.credentials.ValidationEmailFragment
import com.elsavia.catalog.ui.nav.StackNavigator

class ChangeEmailSuccessNavigation(private val source: IdValidationSource,
                                   private val email: String) : (StackNavigator.StackNavigation) -> Unit {

    override fun invoke(navigation: StackNavigator.StackNavigation) {
        // Runs before push, so the validation screen is not stacked over earlier screens.
        navigation.clearAllStack()
        navigation.push(ValidationEmailFragment.create(source, email))
    }
}
