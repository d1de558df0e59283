/*
 * Immutable state for the share dialog; every field has a default, so a fresh instance stands for
 * a dialog not yet initialised.
 */
package com.elsavia.ui.account.wishlist.share

import com.elsavia.core.models.ApiState
import com.elsavia.data.tracking.Page

data class ShareProductUiState(
    val apiState: ApiState = ApiState.IDLE,
    val dismissDialog: Boolean = false,
    val page: Page? = null,
    val productId: String? = null,
    val productThumbnail: String? = null,
    val isInWishlist: Boolean = false
)
