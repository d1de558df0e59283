package com.elsavia.catalog.ui.views

import androidx.annotation.StringRes

/**
 * Access to string resources through an interface; either lookup may return null.
 */
interface ResourcesProvider {
    fun getString(@StringRes stringResId : Int) : String?
    fun getString(@StringRes stringResId : Int, vararg formatArgs : Any) : String?
}
