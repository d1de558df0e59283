package com.elsavia.catalog.ui.home.products

import com.elsavia.catalog.models.catalog.ProductSummary

/**
 * Data class, so equality and remove() matching use both product and flag.
 */
data class HomeProductItem(val product: ProductSummary, val alreadySeen: Boolean = false)
