/*
 * Wraps the fragment it was built with as a no-argument function that returns it on every call.
 */
package com.elsavia.ui.webview.omc

import androidx.fragment.app.Fragment

private class OwnerFragmentProducer(
    private val thisViewModels: Fragment
) : Function0<Fragment?> {
    override fun invoke(): Fragment? {
        return thisViewModels
    }
}
