/*
 * Enum with two constants, SEARCH and DELIVERY, neither carrying any data.
 */
package com.elsavia.ui.article.productsheet.delivery

enum class Mode {
    SEARCH,
    DELIVERY
}
