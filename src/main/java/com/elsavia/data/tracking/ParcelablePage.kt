/*
 * Parcelable holder of a page's type, name and three optional categories; toPage rebuilds a
 * customizable Page.
 */
package com.elsavia.data.tracking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ParcelablePage(val type: String, val name: String, val cat1: String? = null, val cat2: String? = null, val cat3: String? = null) : Parcelable {
    fun toPage(): Page = Page.FullyCustomizablePage(
        type, name, cat1, cat2, cat3
    )
}
