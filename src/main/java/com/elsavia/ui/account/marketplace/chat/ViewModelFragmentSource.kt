/*
 * Returns the same fragment passed at construction each time it is invoked, as a function.
 */
package com.elsavia.ui.account.marketplace.chat

import androidx.fragment.app.Fragment

internal class ViewModelFragmentSource(private val thisViewModels: Fragment) : () -> Fragment {
  override fun invoke(): Fragment = thisViewModels
}
