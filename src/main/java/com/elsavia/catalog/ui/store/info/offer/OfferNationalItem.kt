/*
 * Holds one offer for OfferNationalAdapter. Every field is nullable, and eventDate and eventEnd
 * are strings that the adapter parses as ISO dates.
 */
package com.elsavia.catalog.ui.store.info.offer

import com.elsavia.data.models.rest.store.yext.YextCornerCTADTO
import com.elsavia.data.models.rest.store.yext.YextImageBodyDTO

data class OfferNationalItem(
    val title: String?,
    val description: String?,
    val image: YextImageBodyDTO?,
    val urlAction: String?,
    val eventDate: String?,
    val eventEnd: String?,
    val eventTime: String?,
    val cta: YextCornerCTADTO?,
    val eventService: ArrayList<String>?,
    val storeName: String?
)
