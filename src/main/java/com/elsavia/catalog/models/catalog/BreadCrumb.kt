/*
 * Parcelable breadcrumb entry: a label, a level and a nullable path slug.
 */
package com.elsavia.catalog.models.catalog

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BreadCrumb(
        val label: String,
        val level: Int,
        val siteUrlPathSlug: String?
) : Parcelable
