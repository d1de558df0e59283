/*
 * Appends repair-bonus cards to a lazy list, one per bonus. Each card shows the amount formatted
 * by formatRemoveZero, the product brand and name, and the screen-wide QualiRepar status.
 */
package com.elsavia.ui.account.loyalty.infinity

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

import elsavia.network.models.account.BLGInsuranceContractRepairBonus

import com.elsavia.data.network.kmm.formatRemoveZero

// One QualiRepar card per repair bonus.
internal fun LazyListScope.repairBonusItems(
    items: List<BLGInsuranceContractRepairBonus>,
    state: InfinityContractsUiState,
    onQualireparClick: (String?, String?) -> Unit,
) {
    // No item key is given, so items are tracked by position, and every card shares one
    // state.qualireparApiState.
    items(items) { bonus: BLGInsuranceContractRepairBonus ->
        QualiReparCard(
            bonus.amount.formatRemoveZero(),
            bonus.product.brand,
            bonus.product.name,
            state.qualireparApiState,
        ) {
            // The reference id and claim URL are passed straight through.
            onQualireparClick(
                bonus.referenceId,
                bonus.claim.availableClaimUrl,
            )
        }
    }
}
