/*
 * Input holding two required, non-null values: a reference ID string and a refund mode.
 */
package com.elsavia.apollo.queries.type

data class InitiateInsuranceContractRepairBonusClaimInput(
  /**
   * Reference ID
   */
  val referenceId: String,
  /**
   * Mode
   */
  val refundMode: InsuranceContractRepairBonusClaimMode
)
