package com.elsavia.ui.search

import elsavia.network.models.search.BLGSearchItemProductsAd

/**
 * A sponsored content associated to its index
 */
data class ContentSponsored(
    val content: BLGSearchItemProductsAd,
    val index: Int,
)
