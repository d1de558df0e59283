package com.elsavia.core.ui.compose

/**
 * Represents the content for the wishlist toast.
 *
 * [link] and [action] are optional.
 */
data class WishlistToastContent(
    val message: String,
    val link: Int? = null,
    val action: () -> Unit = {},
)
