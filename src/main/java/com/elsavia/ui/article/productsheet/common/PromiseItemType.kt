package com.elsavia.ui.article.productsheet.common

/**
 * A when over this closed set can be exhaustive without an else branch.
 */
enum class PromiseItemType {
    HOME, // Direct delivery at home
    STORE, // Delivery in store
    EMAIL // Delivery by email
}
