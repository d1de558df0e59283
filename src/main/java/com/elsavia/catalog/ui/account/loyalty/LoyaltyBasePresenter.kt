/*
 * Mosby presenter contract for loyalty screens. It covers profile access, loading, Club Plus
 * renewal consent, store visits, adding to cart and refusal-dialog callbacks.
 */
package com.elsavia.catalog.ui.account.loyalty

import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import com.elsavia.data.models.user.rcu.UserAccountInfo

interface LoyaltyBasePresenter<V : LoyaltyBaseView> : MvpPresenter<V>, OnRefuseClubPlusRenewalDialog.Listener {

    val profile: UserAccountInfo?
    fun load()
    fun updateUserProfileClubPlusRenewalConsent(isRenewalContinued: Boolean)
    fun visitUs()
    fun addClubPlusToCart()

}
