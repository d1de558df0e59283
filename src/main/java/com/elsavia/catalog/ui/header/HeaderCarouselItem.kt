/*
 * Models the four kinds of card the header carousel can show: an order, a loyalty check, an
 * aftersales intervention and a store. Each card keeps its source model next to the values it
 * displays.
 */
package com.elsavia.catalog.ui.header

import com.elsavia.catalog.models.bff.AftersalesIntervention
import com.elsavia.catalog.models.bff.ClubLoyalty
import com.elsavia.catalog.models.bff.sales.Purchase
import com.elsavia.catalog.ui.store.info.Status
import com.elsavia.catalog.ui.store.info.StoreViewModel

/**
 * Being sealed, a `when` over these cases can be exhaustive with no else branch. Data-class
 * equality compares every constructor field.
 */
sealed class HeaderCarouselItem {
    data class OrderItem(
            val order: Purchase,
            val date: String,
            val status: String,
            val items: Int,
            val total: String
    ) : HeaderCarouselItem()

    data class FidCheckItem(
        val loyalty: ClubLoyalty,
        val endDate: String,
        val amount: String
    ) : HeaderCarouselItem()

    data class AftersalesItem(
            val intervention: AftersalesIntervention,
            val number: String,
            val date: String,
            val status: String
    ) : HeaderCarouselItem()

    /**
     * distance is nullable, so a store card can be built without a distance.
     */
    data class StoreItem(
            val store: StoreViewModel,
            val name: String,
            val isFavorite: Boolean,
            val status: Status,
            val distance: Float?
    ) : HeaderCarouselItem()
}
