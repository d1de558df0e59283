/*
 * Defines the closed set of app-wide event types. Because the class is sealed, a when over
 * AppEvent can cover every subtype without an else branch.
 */
package com.elsavia.data.repo.events

import android.content.Intent
import com.elsavia.data.models.catalog.ProductComparison
import com.elsavia.data.models.wishlist.Wishlist

sealed class AppEvent {
    data class WishlistUpdated(val wishlist: Wishlist) : AppEvent()
    data class ComparatorUpdatedEvent(val newList: List<ProductComparison>?,val listName: String?): AppEvent()
    data class ComparatorVisibilityProductPageEvent(val show: Boolean): AppEvent()
    /**
     * The defaults let a sender pass only an offerId, or only removeAll = true.
     */
    data class ComparatorRemove(val offerId: String? = null, val removeAll: Boolean = false): AppEvent()
    data class CredentialManager(val userName: String,val password: String?): AppEvent()
    data object Screenshot: AppEvent()
    data class ActivityResultEvent(
        val requestCode: Int,
        val resultCode: Int,
        val dataIntent: Intent?
    ): AppEvent()
}
