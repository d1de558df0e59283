/*
 * Maps the ProductsAdContentLayout schema enum to Kotlin entries, with UNKNOWN__ catching raw
 * strings that match no listed value.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class ProductsAdContentLayout(
  val rawValue: String,
) {
  VERTICAL("VERTICAL"),
  HORIZONTAL("HORIZONTAL"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("ProductsAdContentLayout", listOf("VERTICAL", "HORIZONTAL"))

    // Every entry except UNKNOWN__
    val knownEntries: List<ProductsAdContentLayout>
      get() = listOf(VERTICAL, HORIZONTAL)

    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith("this.knownEntries"),
    )
    fun knownValues(): Array<ProductsAdContentLayout> = knownEntries.toTypedArray()

    /**
     * Matches rawValue exactly and is case-sensitive, so "vertical" or a value added on the server
     * later returns UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): ProductsAdContentLayout = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
