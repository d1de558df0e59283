/*
 * Declares the callbacks a home screen must implement so its presenter can drive it through
 * Mosby's MvpView, and adds HttpErrorView for error display. The calls come as display or hide
 * pairs, or as show methods, for week and recent products, the header carousel, the services,
 * promos and news carousels, campaign banners, in-store mode and loyalty card state. getContext
 * may return null, so a caller has to handle a missing context.
 */
package com.elsavia.catalog.ui.home

import android.content.Context

import com.elsavia.catalog.models.bff.Card
import com.elsavia.data.models.bff.HeaderCarouselItem
import com.elsavia.catalog.ui.home.carousel.CarouselItem
import com.elsavia.catalog.ui.home.products.HomeProductItem
import com.elsavia.catalog.ui.views.HttpErrorView
import com.hannesdorfmann.mosby3.mvp.MvpView

interface HomeFragmentView : MvpView, HttpErrorView {
    fun hideWeekProducts()
    fun displayWeekProducts(items: List<HomeProductItem>)
    fun hideLastProducts()
    fun displayLastProducts(items: List<HomeProductItem>)
    fun showAdictizV2Campaign(image: String, url: String?, key: String?)
    fun displayHeaderCarousel(items: List<HeaderCarouselItem>?)
    /**
     * askForPermission is passed separately from enabled, so the view gets both flags in the same
     * call.
     */
    fun enableInStoreMode(enabled: Boolean, askForPermission: Boolean)
    fun showInShopFallbackCard(show: Boolean)
    fun onNoLoyaltyCard()
    fun onLoyaltyCard(card: Card)
    fun onProductRemove(sapId: String)
    fun showAdictizStoreCampaign(image: String, url: String?, privatekey: String?)
    fun showLastProductsLoader(show: Boolean)
    fun showCampaign(image: String, url: String?)
    fun displayUserName(name: String?)
    fun getContext(): Context?

    fun displayServices(items: List<CarouselItem>)
    fun displayPromos(list: List<CarouselItem>)
    fun displayActus(items: List<CarouselItem>)
}
