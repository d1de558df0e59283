/*
 * Holds a deferred add-to-cart action and a skip flag.
 */
package com.elsavia.ui.article.productsheet

/**
 * A null pendingAddToCart means no action is held.
 */
data class AppleCarePlusForcedDisplay(
    val pendingAddToCart: (() -> Unit)? = null,
    val skip: Boolean = false,
)
