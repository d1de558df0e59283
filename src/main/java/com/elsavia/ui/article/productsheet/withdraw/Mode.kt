/*
 * Two screen modes; DeliveryUiState defaults to PICKUP over SEARCH.
 */
package com.elsavia.ui.article.productsheet.withdraw

enum class Mode {
    SEARCH,
    PICKUP
}
