/*
 * Closed set of three item kinds, each pairing a source model with string fields such as date and
 * status; because the class is sealed, an exhaustive when over it must handle every subclass.
 */
package com.elsavia.data.models.bff

import elsavia.network.models.durablife.BLGDurabLifeSupportCase
import com.elsavia.data.models.bff.sales.Order

sealed class HeaderCarouselItem {
    data class OrderItem(
        val order: Order,
        val date : String,
        val status: String,
        val items: Int,
        val total : String
    ): HeaderCarouselItem()

    data class AftersalesItem(
        val intervention: BLGDurabLifeSupportCase,
        val number: String,
        val date: String,
        val status: String
    ): HeaderCarouselItem()

    data class FidCheckItem(
        val loyalty: ClubLoyalty,
        val endDate: String,
        val amount: String
    ): HeaderCarouselItem()
}
