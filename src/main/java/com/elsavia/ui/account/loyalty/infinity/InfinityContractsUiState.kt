/*
 * Immutable snapshot of the infinity contracts screen. It holds the load status, the home,
 * smartphone and terminated contracts, and which contract set is displayed for the selected type.
 * It also keeps a separate QualiRepar request status, a pending toast and the repair bonuses.
 */
package com.elsavia.ui.account.loyalty.infinity

import elsavia.network.models.account.BLGInsuranceContract
import elsavia.network.models.account.BLGInsuranceContractRepairBonus
import elsavia.network.models.account.BLGInsuranceContracts

import com.elsavia.core.models.ApiState

import fr.elsavia.designsystem.toaster.ToastData

/**
 * The defaults describe a screen still loading its contracts, with no QualiRepar request started
 * and an empty, non-null bonus list.
 */
data class InfinityContractsUiState(
    val apiState: ApiState = ApiState.LOADING,
    val homeContracts: BLGInsuranceContracts? = null,
    val smartphoneContracts: BLGInsuranceContracts? = null,
    val terminatedContracts: List<BLGInsuranceContract>? = null,
    val displayedContract: BLGInsuranceContracts? = null,
    val selectedContractType: ContractType = ContractType.HOME,
    val isManageContractHomeAvailable: Boolean = false,
    val qualireparApiState: ApiState = ApiState.IDLE,
    val toastData: ToastData? = null,
    val repairBonuses: List<BLGInsuranceContractRepairBonus>? = emptyList(),
)
