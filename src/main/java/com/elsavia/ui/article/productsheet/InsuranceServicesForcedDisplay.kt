/*
 * Holds an optional deferred add-to-cart callback and a skip flag; defaults are null and false.
 */
package com.elsavia.ui.article.productsheet

data class InsuranceServicesForcedDisplay(
    val pendingAddToCart: (() -> Unit)? = null,
    val skip: Boolean = false
)
