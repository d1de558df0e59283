/*
 * View contract for loyalty screens, listing what a presenter can push: club loyalty data, an
 * option image, wallet consent, a store and radio-button state.
 */
package com.elsavia.catalog.ui.account.loyalty

import com.elsavia.data.models.bff.ClubLoyalty
import com.elsavia.catalog.ui.store.info.StoreViewModel
import com.elsavia.catalog.ui.views.ScreenView

interface LoyaltyBaseView: ScreenView {
    fun displayClubLoyalty(clubLoyalty: ClubLoyalty?)
    fun displayInfinityOptionImage(url: String?)
    fun getWalletConsent(consent: Boolean)
    fun displayStore(store: StoreViewModel?)
    fun initRadioButtonsState()
}
