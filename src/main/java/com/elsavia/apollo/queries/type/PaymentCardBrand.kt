/*
 * Maps the server's PaymentCardBrand enum to Kotlin constants. The companion's type lists the six
 * schema values for the Apollo runtime, knownEntries returns the matching six constants, and
 * safeValueOf turns a raw response string into one of them.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class PaymentCardBrand(val rawValue: String) {
  /**
   * Carte Bleue
   */
  CB("CB"),
  /**
   * Visa
   */
  VISA("VISA"),
  /**
   * MasterCard
   */
  MASTERCARD("MASTERCARD"),
  /**
   * American Express
   */
  AMERICAN_EXPRESS("AMERICAN_EXPRESS"),
  /**
   * Bancontact
   */
  BANCONTACT("BANCONTACT"),
  /**
   * Inconnu
   */
  UNKNOWN("UNKNOWN"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "PaymentCardBrand",
      values = listOf(
        "CB",
        "VISA",
        "MASTERCARD",
        "AMERICAN_EXPRESS",
        "BANCONTACT",
        "UNKNOWN",
      )
    )

    val knownEntries: List<PaymentCardBrand>
      get() = listOf(
        CB,
        VISA,
        MASTERCARD,
        AMERICAN_EXPRESS,
        BANCONTACT,
        UNKNOWN,
      )

    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith("this.knownEntries")
    )
    fun knownValues(): Array<PaymentCardBrand> = knownEntries.toTypedArray()

    /**
     * UNKNOWN is a real schema value and matches itself. Only a string that matches no rawValue,
     * such as "DISCOVER", yields the UNKNOWN__ fallback.
     */
    fun safeValueOf(rawValue: String): PaymentCardBrand =
      entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
