/*
 * Supplies the activity's supportFragmentManager, read again at each call rather than captured
 * once.
 */
package com.elsavia.catalog.ui.login

import androidx.fragment.app.FragmentManager

class NavigatorFragmentManagerProvider(private val activity: SignInUpActivity) : ()->FragmentManager {
    override fun invoke(): FragmentManager = activity.supportFragmentManager
}
