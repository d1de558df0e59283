package com.elsavia.catalog.ui.views

import androidx.annotation.StringRes

/**
 * Access to string resources through an interface (an activity's or fragment's own lookups).
 */
interface ResourcesProvider {
    fun getString(@StringRes stringResId : Int) : String
    fun getString(@StringRes stringResId : Int, vararg formatArgs : Any) : String
}
