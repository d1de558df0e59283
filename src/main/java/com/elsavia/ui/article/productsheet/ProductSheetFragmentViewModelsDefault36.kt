/*
 * Wraps a fixed Fragment as a no-argument function that returns that same instance on every call.
 */
package com.elsavia.ui.article.productsheet

import androidx.fragment.app.Fragment

/** Supplies the fragment itself. */
internal class ProductSheetFragmentViewModelsDefault36(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment{
        return fragment
    }
}
