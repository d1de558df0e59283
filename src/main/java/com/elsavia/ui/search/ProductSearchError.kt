package com.elsavia.ui.search

/**
 * Class used to display an error of the product search.
 *
 * @property [exception] the [Throwable] to show.
 * @property [canRetry] true if the current error can be retried.
 */
data class ProductSearchError(
    val exception: Throwable? = null,
    val canRetry: Boolean = true,
)
