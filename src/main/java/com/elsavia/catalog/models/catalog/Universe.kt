/*
 * Catalog universe holding its categories, with a lighter nested parcelable form built on demand.
 */
package com.elsavia.catalog.models.catalog

import kotlinx.android.parcel.Parcelize

data class Universe(
    val code: String,
    val label: String,
    val siteUrlPathSlug: String?,
    val categories: List<Category>
) {
    /**
     * Categories are left out; only code, label and slug are copied over.
     */
    fun parcelable() = Parcelable(code, label, siteUrlPathSlug)

    @Parcelize
    data class Parcelable(
        val code: String,
        val label: String,
        val siteUrlPathSlug: String?
    ) : android.os.Parcelable
}
