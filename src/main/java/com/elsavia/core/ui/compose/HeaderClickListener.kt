/*
 * Declares callbacks a header uses to open a purchase, the purchase list, a DurabLife follow-up or
 * support case, or loyalty; displayLoyalty's argument defaults to null.
 */
package com.elsavia.core.ui.compose

import elsavia.network.models.durablife.BLGDurabLifeSupportCase

import com.elsavia.data.models.bff.ClubLoyalty

interface HeaderClickListener {
    fun displayPurchase(purchaseId: String, isParent: Boolean, isPending: Boolean)
    fun displayDurabLifeFollowUp(folderId: String)
    fun displayDurabLifeSupportCase(intervention: BLGDurabLifeSupportCase)
    fun displayPurchases()
    fun displayLoyalty(loyalty: ClubLoyalty? = null)
}
