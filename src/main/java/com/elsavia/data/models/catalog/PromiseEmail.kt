/*
 * Pairs an availability flag with a free-of-charge flag, both required.
 */
package com.elsavia.data.models.catalog

data class PromiseEmail(
    val isAvailable: Boolean,
    val isFree: Boolean
)
