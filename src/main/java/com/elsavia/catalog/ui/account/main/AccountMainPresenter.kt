/*
 * Declares the presenter contract for the account main screen, attached to an AccountMainView
 * through Mosby's MvpPresenter. It exposes one FolderMenuItem per account section, plus loading
 * and sign-out operations.
 */
package com.elsavia.catalog.ui.account.main

import com.elsavia.catalog.ui.account.main.items.FolderMenuItem
import com.hannesdorfmann.mosby3.mvp.MvpPresenter

interface AccountMainPresenter : MvpPresenter<AccountMainView> {
    val isInfinityEnabled: Boolean
    val title: String
    /**
     * Each menu-item property is a FolderMenuItem whose action lambda runs when its row is
     * clicked, as wired in FolderMenuItemViewHolder.bind.
     */
    val myInfinityMenuItem: FolderMenuItem
    val myCommunityMenuItem: FolderMenuItem
    val purchasesMenuItem: FolderMenuItem
    val aftersalesMenuItem: FolderMenuItem
    val contactMenuItem: FolderMenuItem
    val aboutMenuItem: FolderMenuItem
    val personalInfosMenuItem: FolderMenuItem
    val loyaltyMenuItem: FolderMenuItem
    val settingsMenuItem: FolderMenuItem
    val anonymousUserId: String
    fun hasAnonymousCart(): Boolean
    fun loadPartialAccount()
    fun fetchUserInfo()
    fun loadCompleteAccount()
    fun disconnect()
}
