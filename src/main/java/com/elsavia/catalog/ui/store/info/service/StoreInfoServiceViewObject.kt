/*
 * Holds one store service's icon, as a resource id or URL, and its link.
 */
package com.elsavia.catalog.ui.store.info.service

import androidx.annotation.DrawableRes

data class StoreInfoServiceViewObject(
    @DrawableRes val iconId: Int,
    val iconUrl: String = "",
    val url: String
)
