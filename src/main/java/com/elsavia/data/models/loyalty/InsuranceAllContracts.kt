/*
 * Groups home, smartphone, terminated and extra contract sets, and answers whether any valid or
 * past contract exists.
 */
package com.elsavia.data.models.loyalty

data class InsuranceAllContracts(
    val homeContracts: InsuranceContracts,
    val smartphoneContracts: InsuranceContracts,
    val terminatedContracts: List<InsuranceContract>?,
    val appleCareContracts:  InsuranceAppleCareContracts?
) {
    /**
     * Only home and smartphone contracts count here.
     */
    fun hasValidContract() = homeContracts.hasValidContract() || smartphoneContracts.hasValidContract()

    fun hasPreviousContract() = !terminatedContracts.isNullOrEmpty()
}
