/*
 * Declares what the account presenter can ask the screen to do. This covers navigation to each
 * section and rendering of loaded orders, aftersales interventions, loyalty, the birthday check,
 * the header carousel and the menu entries. It also covers the disconnection prompt and its
 * result. Error display and showLoader come from HttpErrorView.
 */
package com.elsavia.catalog.ui.account.main

import com.elsavia.catalog.models.bff.AftersalesIntervention
import com.elsavia.data.models.bff.BirthdayCheck
import com.elsavia.data.models.bff.ClubLoyalty
import com.elsavia.data.models.bff.sales.Purchase
import com.elsavia.catalog.ui.account.main.items.AccountMainMenuItem
import com.elsavia.data.models.bff.HeaderCarouselItem
import com.elsavia.catalog.ui.views.HttpErrorView

interface AccountMainView : HttpErrorView {
    fun displayAccountDetails()
    /**
     * Entries may mix FolderMenuItem, LoginMenuItem and LogoutMenuItem, the AccountMainMenuItem
     * subclasses.
     */
    fun onAccountEntriesLoaded(entries: List<AccountMainMenuItem>)
    fun displayOrders()
    fun displayAftersalesInfos(interventions: List<AftersalesIntervention>, notification: Boolean)
    fun displayPendingOrders(orders: List<Purchase>, notification: Boolean)
    fun displayContactUs()
    fun displayCustomerService()
    fun displayMyInfinity()
    fun displayMyInfinityLink(offerId: String?)
    fun displayAboutPage()
    fun displayCommunityPage()
    fun displayLoyalty()
    /**
     * birthdayCheck is nullable, so implementations must handle its absence alongside the
     * notification flag.
     */
    fun displayBirthdayCheckInfos(birthdayCheck: BirthdayCheck?, notification: Boolean)
    fun displayPreferencesPage()
    fun showDisconnectionDialog()
    fun onDisconnected()
    fun onLoyaltyLoaded(loyalty: ClubLoyalty)
    fun onNoLoyaltyCard()
    /**
     * A null list is accepted, separate from an empty one.
     */
    fun displayHeaderCarousel(items: List<HeaderCarouselItem>?)
    override fun showLoader(isLoading: Boolean)
}
