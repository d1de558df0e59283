/*
 * Maps the DeliveryEstimatedDateReason schema enum, which has a single real value, to Kotlin. Any
 * other wire string resolves to UNKNOWN__.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.EnumType

enum class DeliveryEstimatedDateReason(
  val rawValue: String,
) {
  NATIONAL_RELEASE("NATIONAL_RELEASE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("DeliveryEstimatedDateReason", listOf("NATIONAL_RELEASE"))

    /**
     * For example, "NATIONAL_RELEASE" yields NATIONAL_RELEASE, while any other string, including
     * an empty one, yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): DeliveryEstimatedDateReason = DeliveryEstimatedDateReason.entries.find { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Excludes UNKNOWN__, so this list has only one element.
     */
    val knownEntries: List<DeliveryEstimatedDateReason>
      get() = listOf(
          NATIONAL_RELEASE
      )

    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<DeliveryEstimatedDateReason> = knownEntries.toTypedArray()
  }
}
