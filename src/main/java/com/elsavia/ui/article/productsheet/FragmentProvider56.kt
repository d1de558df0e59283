/*
 * Wraps a fragment as a zero-argument function that returns it on each call.
 */
package com.elsavia.ui.article.productsheet

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

internal class FragmentProvider56(private val fragment: Fragment) : Lambda<Fragment>(0), () -> Fragment {
  override fun invoke(): Fragment = fragment
}
