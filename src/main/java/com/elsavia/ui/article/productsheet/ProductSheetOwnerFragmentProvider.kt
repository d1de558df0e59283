/*
 * Function object that hands back the fragment it was built with.
 */
package com.elsavia.ui.article.productsheet

import androidx.fragment.app.Fragment

class ProductSheetOwnerFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override operator fun invoke(): Fragment = fragment
}
