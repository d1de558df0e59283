package com.elsavia.catalog.ui.fragments.extensions

import com.elsavia.data.models.rest.store.yext.YextCornerImageDTO
import com.elsavia.catalog.ui.store.info.actuality.StoreActualityItem
import com.elsavia.catalog.ui.store.info.offer.OfferNationalItem

/**
 * The unnamed null fills the parameter right after eventDescription. activeInStore is always true, and image
 * wraps a url that may be null.
 */
fun convertToActuality(item: OfferNationalItem): StoreActualityItem
        = StoreActualityItem(
        name = item.title,
        storeName = item.storeName,
        activeInStore = true,
        image = YextCornerImageDTO(url = item.image?.url),
        eventDate = item.eventDate,
        eventHour = item.eventTime,
        eventEnd = item.eventEnd,
        eventDescription = item.description,
        null,
        ctaActuality = item.cta,
        eventService = item.eventService)
