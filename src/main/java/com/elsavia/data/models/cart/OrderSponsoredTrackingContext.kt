/*
 * Describes where a tracked event happened: retailer, page, store, language, country and keywords,
 * plus the user block.
 */
package com.elsavia.data.models.cart

import com.google.gson.annotations.SerializedName

/**
 * Only retailer, pageType and user lack defaults, so callers must always supply them.
 */
data class OrderSponsoredTrackingContext(
    val retailer: String,
    @SerializedName("page_type")
    val pageType: String,
    @SerializedName("page_id")
    val pageId: String? = null,
    val language: String? = null,
    @SerializedName("store_id")
    val storeId: String? = null,
    val keywords: String? = null,
    val country: String? = null,
    val user: OrderSponsoredTrackingContextUser,
)
