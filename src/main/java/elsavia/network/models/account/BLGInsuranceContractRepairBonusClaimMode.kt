/*
 * Lists the claim modes for repair bonuses; BANK_TRANSFER is the only one.
 */
package elsavia.network.models.account

enum class BLGInsuranceContractRepairBonusClaimMode {
    BANK_TRANSFER
}
