/*
 * Maps raw repair bonus claim mode strings to constants, with UNKNOWN__ absorbing any value this
 * client does not know.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class InsuranceContractRepairBonusClaimMode (val rawValue: String) {
  BANK_TRANSFER("BANK_TRANSFER"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Only BANK_TRANSFER is listed here; UNKNOWN__ is left out.
     */
    val type: EnumType = EnumType(
      "InsuranceContractRepairBonusClaimMode",
      listOf(
        "BANK_TRANSFER"
      )
    )

    /**
     * A raw string without an exact, case-sensitive match, such as "bank_transfer", returns
     * UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): InsuranceContractRepairBonusClaimMode = entries.find { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * @deprecated Use knownEntries instead
     */
    @Deprecated("Use knownEntries instead", ReplaceWith(expression = "this.knownEntries"))
    fun knownValues() = knownEntries.toTypedArray()

    /**
     * Builds a new list on each read.
     */
    val knownEntries: List<InsuranceContractRepairBonusClaimMode>
      get() = listOf(
        BANK_TRANSFER
      )
  }
}
