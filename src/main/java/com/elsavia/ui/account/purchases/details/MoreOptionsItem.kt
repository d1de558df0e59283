/*
 * Immutable value that groups action items with the purchase detail and product they belong to,
 * using field-wise equality.
 */
package com.elsavia.ui.account.purchases.details

import elsavia.network.models.purchase.BLGActionItem
import elsavia.network.models.purchase.BLGPurchaseDetail
import elsavia.network.models.purchase.BLGPurchaseDetailProduct

data class MoreOptionsItem(
    val moreOptionsActionsItem: List<BLGActionItem>,
    val moreOptionsPurchase: BLGPurchaseDetail,
    val moreOptionsProduct: BLGPurchaseDetailProduct
)
