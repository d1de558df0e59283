/*
 * Maps the schema enum ServiceRelatedProductsKey to Kotlin, with UNKNOWN__ standing in for any raw
 * value this client does not list.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.EnumType

enum class ServiceRelatedProductsKey(
  val rawValue: String,
) {
  INSTALLATION_LFC("INSTALLATION_LFC"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Schema descriptor naming only the real value, without UNKNOWN__.
     */
    val type: EnumType = EnumType("ServiceRelatedProductsKey", listOf("INSTALLATION_LFC"))

    /**
     * Builds a new list on each read and excludes UNKNOWN__.
     */
    val knownEntries: List<ServiceRelatedProductsKey>
      get() = listOf(
          INSTALLATION_LFC,
        )

    @Deprecated("Use knownEntries instead",
            replaceWith = ReplaceWith("this.knownEntries"))
    fun knownValues() : Array<ServiceRelatedProductsKey> {
      return knownEntries.toTypedArray()
    }

    fun safeValueOf(rawValue: String): ServiceRelatedProductsKey {
      // Exact, case-sensitive match over all entries, so "installation_lfc" yields UNKNOWN__.
      val known = entries.firstOrNull { it.rawValue == rawValue }
      return if (known != null) {
        known
      } else {
        UNKNOWN__
      }
    }
  }
}
