package com.elsavia.catalog.ui.fragments.extensions

import com.elsavia.catalog.models.rest.store.yext.YextCornerImageDTO
import com.elsavia.catalog.ui.store.info.actuality.StoreActualityItem
import com.elsavia.catalog.ui.store.info.offer.OfferNationalItem

/**
 * The unnamed null fills the parameter right after body. pinnedComment is always true, and image
 * wraps a url that may be null.
 */
fun convertToActuality(item: OfferNationalItem): StoreActualityItem
        = StoreActualityItem(
        title = item.title,
        surtitle = item.storeName,
        pinnedComment = true,
        image = YextCornerImageDTO(url = item.image?.url),
        startDate = item.eventDate,
        startHour = item.eventTime,
        endDate = item.eventEnd,
        body = item.description,
        null,
        cta = item.cta,
        service = item.eventService)
