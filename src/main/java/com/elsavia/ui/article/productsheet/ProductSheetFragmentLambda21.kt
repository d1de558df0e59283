/*
 * Returns the fragment passed in at construction, so each call yields that same instance.
 */
package com.elsavia.ui.article.productsheet

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class ProductSheetFragmentLambda21(
    private val fragment: Fragment
) : Lambda<Fragment>(0), () -> Fragment {
    override fun invoke(): Fragment = fragment
}
