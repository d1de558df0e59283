package com.elsavia.catalog.ui.account.main

import com.elsavia.catalog.ui.account.main.items.FolderMenuItem
import com.hannesdorfmann.mosby3.mvp.MvpPresenter

/**
 * Contract for the account main screen. Each menu item getter returns a FolderMenuItem whose
 * action runs when its row is clicked.
 */
interface AccountMainPresenter : MvpPresenter<AccountMainView> {
    fun isInfinityEnabled(): Boolean
    fun getTitle(): String
    fun getMyInfinityMenuItem(): FolderMenuItem
    fun getMyCommunityMenuItem(): FolderMenuItem
    fun getPurchasesMenuItem(): FolderMenuItem
    fun getAftersalesMenuItem(): FolderMenuItem
    fun getContactMenuItem(): FolderMenuItem
    fun getAboutMenuItem(): FolderMenuItem
    fun getPersonalInfosMenuItem(): FolderMenuItem
    fun getLoyaltyMenuItem(): FolderMenuItem
    fun getSettingsMenuItem(): FolderMenuItem
    fun getAnonymousUserId(): String
    fun hasAnonymousCart(): Boolean
    fun loadPartialAccount()
    fun fetchUserInfo()
    fun loadCompleteAccount()
    fun disconnect()
}
