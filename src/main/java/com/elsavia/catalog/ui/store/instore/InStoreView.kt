/*
 * Declares what the in-store screen must display, adding store name, presentation photos, favorite
 * state, header carousel and card display to the error and store summary views it extends.
 */
package com.elsavia.catalog.ui.store.instore

import com.elsavia.data.models.bff.HeaderCarouselItem
import com.elsavia.catalog.ui.store.StoreSummaryView
import com.elsavia.catalog.ui.store.info.gallery.StoreGalleryItem
import com.elsavia.catalog.ui.views.HttpErrorView

interface InStoreView : HttpErrorView, StoreSummaryView {

    fun hideNewsPart()

    fun hidePresentationPart()
    fun setStoreName(name: String)
    fun addPresentationPhoto(item: StoreGalleryItem)
    fun updatePresentationPhoto(presentations: List<StoreGalleryItem>)
    fun showFavoriteProgress(show: Boolean)
    fun showFavorite(isFavorite: Boolean)

    /**
     * items is null when loading the header fails.
     */
    fun displayHeaderCarousel(items: List<HeaderCarouselItem>?)
    fun showFidCard(show: Boolean, bPlus: Boolean)

}
