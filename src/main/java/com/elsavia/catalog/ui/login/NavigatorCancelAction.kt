/*
 * Cancel callback that forwards straight to the activity's cancel().
 */
package com.elsavia.catalog.ui.login

class NavigatorCancelAction(private val activity: SignInUpActivity) : () -> Unit {

    override fun invoke() {
        activity.cancel()
    }
}
