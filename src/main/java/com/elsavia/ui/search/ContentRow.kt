package com.elsavia.ui.search

import elsavia.network.models.search.BLGSearchItem

/**
 * Data item contents associated to their index.
 *
 * @property [contents] The contents wrapped in a row.
 * @property [index] The index of the row.
 */
data class ContentRow(
    val contents: List<BLGSearchItem>,
    val index: Int,
)
