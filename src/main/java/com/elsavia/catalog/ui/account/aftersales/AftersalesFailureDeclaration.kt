/*
 * Holds the drawable and string resources, url, optional page title and tracking label that
 * describe one failure-declaration entry.
 */
package com.elsavia.catalog.ui.account.aftersales

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class AftersalesFailureDeclaration(
    @DrawableRes val imageResId: Int,
    @StringRes val titleResId: Int,
    @StringRes val descriptionResId: Int,
    val url: String,
    val pageTitle: String? = null,
    val trackingLabel: String
)
