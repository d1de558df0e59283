/*
 * Wraps a fixed fragment as a function that returns it on every call.
 */
package com.elsavia.ui.article.productsheet

import androidx.fragment.app.Fragment

class ProductSheetFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override operator fun invoke(): Fragment = fragment
}
