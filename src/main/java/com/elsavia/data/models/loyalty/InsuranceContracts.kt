/*
 * Groups contracts into active, pending and being-terminated lists; hasValidContract is true when
 * any contract in those three lists passes isValid.
 */
package com.elsavia.data.models.loyalty

data class InsuranceContracts(
        val actives: List<InsuranceContract>,
        val pending: List<InsuranceContract>,
        val beingTerminated: List<InsuranceContract>,
        val emptyContract: EmptyContract?
) {

    fun hasValidContract(): Boolean = actives.any { it.isValid() } || pending.any { it.isValid() } ||
            beingTerminated.any { it.isValid() }

}
