/*
 * Mirrors the DeliveryTypeProduct schema enum with four real values. safeValueOf resolves each raw
 * string from the server and falls back to UNKNOWN__ when no value matches.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.EnumType

enum class DeliveryTypeProduct(
  val rawValue: String,
) {
  STORE("STORE"),
  PICKUP("PICKUP"),
  HOME("HOME"),
  MAIL("MAIL"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("DeliveryTypeProduct", listOf("STORE", "PICKUP", "HOME", "MAIL"))

    /**
     * Does an exact scan of entries, so "MAIL" gives MAIL and "Mail" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): DeliveryTypeProduct = DeliveryTypeProduct.entries.find { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Builds a new list on every access and leaves out UNKNOWN__.
     */
    val knownEntries: List<DeliveryTypeProduct>
      get() = listOf(
          STORE,
          PICKUP,
          HOME,
          MAIL
      )

    /**
     * Returns a new array that copies knownEntries.
     */
    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<DeliveryTypeProduct> = knownEntries.toTypedArray()
  }
}
