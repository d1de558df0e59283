/*
 * Backs the account main screen by building menu lists and loading header data for the attached
 * view. Each menu item is a lazily built FolderMenuItem whose click action calls one navigation
 * method on the view. loadCompleteAccount and loadPartialAccount assemble those items into a list
 * and hand it to the view. fetchUserInfo loads the home header for a connected profile and spreads
 * its carousel, link, pending orders, loyalty checks and aftersales interventions across the view.
 * When that load fails, or when no profile exists, it resets each of those sections to empty.
 */
package com.elsavia.catalog.ui.account.main

import com.elsavia.catalog.R
import com.elsavia.data.repo.infinity.InfinityRepo
import com.elsavia.catalog.usecases.HomeHeaderUseCase
import com.elsavia.catalog.extensions.myInfinityLink
import com.elsavia.data.models.bff.hasClub
import com.elsavia.data.models.bff.previousLoyaltyBenefits
import com.elsavia.catalog.models.bff.AftersalesIntervention
import com.elsavia.catalog.models.bff.BaseHomeHeader
import com.elsavia.data.models.bff.ClubLoyalty
import com.elsavia.catalog.models.bff.HomeHeader
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.labor
import com.elsavia.catalog.ui.account.main.items.AccountMainMenuItem
import com.elsavia.catalog.ui.account.main.items.FolderMenuItem
import org.koin.core.scope.Scope

class AccountMainPresenterImpl(skope: Scope) : BaseMvpPresenter<AccountMainView>(skope), AccountMainPresenter {

    val infinityRepo: InfinityRepo by inject()

    /**
     * Falls back to an empty string when there is no profile or no first name.
     */
    override val title get() = userRepo.profile?.firstName?.capitalize() ?: ""

    /**
     * A manual logout only tells the view it was disconnected; any other logout gets the base
     * presenter's handling.
     */
    override fun afterLogout(manual: Boolean) {
        when (manual) {
            true -> attachedView?.onDisconnected()
            false -> super.afterLogout(false)
        }
    }

    override fun disconnect() {
        disconnect(true)
    }

    /**
     * The menu items are lazy, so each is built on first access and the same instance is reused by
     * every list load.
     */
    override val myInfinityMenuItem by lazy {
        FolderMenuItem(getString(R.string.INFINITY_MY_INFINITY)) {
            attachedView?.displayMyInfinity()
        }
    }

    override val purchasesMenuItem by lazy {
        FolderMenuItem(getString(R.string.ORDERS_TITLE)) {
            attachedView?.displayOrders()
        }
    }

    /**
     * The label is picked once, on first access, and the branches are checked in order. With
     * previousLoyaltyBenefits true and a club both present, the label is LOYALTY_EXPIRING. Later
     * changes to userRepo.loyalty do not relabel the item.
     */
    override val loyaltyMenuItem by lazy {
        when {
            userRepo.loyalty?.previousLoyaltyBenefits == true -> FolderMenuItem(getString(R.string.LOYALTY_EXPIRING)) {
                attachedView?.displayLoyalty()
            }
            userRepo.loyalty.hasClub -> FolderMenuItem(getString(R.string.LOYALTY_NEW)) {
                attachedView?.displayLoyalty()
            }
            else -> FolderMenuItem(getString(R.string.LOYALTY_DEFAULT)) {
                attachedView?.displayLoyalty()
            }
        }
    }
    override val aftersalesMenuItem by lazy {
        FolderMenuItem(getString(R.string.AFTERSALES)) {
            attachedView?.displayCustomerService()
        }
    }

    override val settingsMenuItem by lazy {
        FolderMenuItem(getString(R.string.TITLE_SETTINGS)) {
            attachedView?.displayPreferencesPage()
        }
    }
    override val contactMenuItem by lazy {
        FolderMenuItem(getString(R.string.CONTACT_US)) {
            attachedView?.displayContactUs()
        }
    }

    override val aboutMenuItem by lazy {
        FolderMenuItem(getString(R.string.ACCOUNT_ABOUT_MENU)) {
            attachedView?.displayAboutPage()
        }
    }

    override val personalInfosMenuItem by lazy {
        FolderMenuItem(getString(R.string.PERSONNAL_INFORMATIONS_TITLE)) {
            attachedView?.displayAccountDetails()
        }
    }
    override val myCommunityMenuItem: FolderMenuItem by lazy {
        FolderMenuItem(getString(R.string.COMMUNITY_CARD_TITLE)) {
            attachedView?.displayCommunityPage()
        }
    }

    /**
     * A null from the repository counts as enabled.
     */
    override val isInfinityEnabled: Boolean
        get() = infinityRepo.isEnabled ?: true

    /**
     * Both list loaders end with these three entries, in the order settings, contact, about.
     */
    private fun addCommonEntries(list: MutableList<AccountMainMenuItem>) {
        list.add(settingsMenuItem)
        list.add(contactMenuItem)
        list.add(aboutMenuItem)
    }

    override val anonymousUserId: String
        get() = cartRepo.getAnonymousCart().userId

    override fun hasAnonymousCart(): Boolean = cartRepo.hasAnonymousCart()

    val getHomeHeaderUseCase: HomeHeaderUseCase by inject()

    /**
     * Yields eight items: five account entries followed by the three common ones.
     */
    override fun loadCompleteAccount() {

        val accountItems = arrayListOf<AccountMainMenuItem>()
        accountItems.add(purchasesMenuItem)
        accountItems.add(loyaltyMenuItem)
        accountItems.add(aftersalesMenuItem)
        accountItems.add(personalInfosMenuItem)
        accountItems.add(myCommunityMenuItem)
        addCommonEntries(accountItems)
        attachedView?.onAccountEntriesLoaded(accountItems)
    }

    /**
     * Yields only the three common entries.
     */
    override fun loadPartialAccount() {
        val accountItems = arrayListOf<AccountMainMenuItem>()
        addCommonEntries(accountItems)
        attachedView?.onAccountEntriesLoaded(accountItems)
    }

    /**
     * Work runs only when a profile exists; the profile is captured for building the infinity
     * link.
     */
    override fun fetchUserInfo() {
        userRepo.profile?.let { profile ->
            labor("fecthUserInfo") {
                execute {
                    val homeMainPage = getHomeHeaderUseCase.loadHomeHeader(null, false).apply {
                        attachedView?.run {
                            displayHeaderCarousel(carousel)
                            displayMyInfinityLink(profile.myInfinityLink())
                        }
                        // On success, aftersales interventions are pushed only when the header is
                        // a BaseHomeHeader; otherwise that section is left as it was.
                        if (header is BaseHomeHeader) {
                            onAftersalesInterventionsLoaded(aftersalesInterventions)
                        }
                    }
                    (homeMainPage.header as? HomeHeader)?.let { header ->
                        onLoyaltyChecksLoaded(header.programLoyalty)
                    }
                    // The flag passed with pending orders is true exactly when the list has at
                    // least one order.
                    attachedView?.apply {
                        displayHeaderCarousel(homeMainPage.carousel)
                        displayPendingOrders(homeMainPage.pendingOrders, homeMainPage.pendingOrders.isNotEmpty())
                    }
                }
                // Clears the same sections as the no-profile branch below; passing a null card
                // makes the view show its no-loyalty-card state.
                onError {
                    attachedView?.apply {
                        displayHeaderCarousel(null)
                        displayMyInfinityLink(null)
                        displayPendingOrders(emptyList(), false)
                    }
                    onLoyaltyChecksLoaded(null)
                    onLoyaltyCardLoaded(null)
                    onAftersalesInterventionsLoaded(emptyList())
                }
                // Hides the loader here; the no-profile branch never touches the loader.
                after {
                    attachedView?.showLoader(false)
                }
            }
        } ?: run {
            // No connected profile: reset every header section
            attachedView?.apply {
                displayHeaderCarousel(null)
                displayMyInfinityLink(null)
                displayPendingOrders(emptyList(), false)
            }
            onLoyaltyChecksLoaded(null)
            onLoyaltyCardLoaded(null)
            onAftersalesInterventionsLoaded(emptyList())
        }
    }

    /**
     * Only the birthday check is forwarded, always with false; a null card sends null.
     */
    fun onLoyaltyChecksLoaded(loyaltyCard: ClubLoyalty?) {
        attachedView?.displayBirthdayCheckInfos(loyaltyCard?.birthdayCheck, false)
    }

    /**
     * A null card routes to onNoLoyaltyCard and a non-null card to onLoyaltyLoaded.
     */
    fun onLoyaltyCardLoaded(loyaltyCard: ClubLoyalty?) {
        attachedView?.apply {
            if (loyaltyCard == null) {
                onNoLoyaltyCard()
            } else {
                onLoyaltyLoaded(loyaltyCard)
            }
        }
    }

    /**
     * Interventions closed by the customer are dropped before counting. For example, three
     * interventions with one closed give a count of 2. The count is stored in userRepo only while
     * a view is attached, because it sits inside the apply block.
     */
    fun onAftersalesInterventionsLoaded(interventions: List<AftersalesIntervention>) {
        attachedView?.apply {
            val filteredInterventions = interventions.filter { !it.customerClosedIndicator }
            userRepo.currentAftersalesInterventionsCount = filteredInterventions.size
            displayAftersalesInfos(filteredInterventions, false)
        }
    }

    /**
     * Hides the loader first, then lets httpErrorManager turn the throwable into a title and
     * description for the view.
     */
    fun handleError(throwable: Throwable?) {
        attachedView?.showLoader(false)
        httpErrorManager.handleError(throwable!!) { title, desc -> attachedView?.onError(title, desc) }
    }
}
