/*
 * Acts as a function object that returns the fragment it was built with on every call.
 */
package com.elsavia.ui.account.marketplace.chat

import androidx.fragment.app.Fragment

internal class ViewModelFragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
  override fun invoke(): Fragment = fragment
}
