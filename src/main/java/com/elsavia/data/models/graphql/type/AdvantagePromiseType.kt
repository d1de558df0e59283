/*
 * Maps the GraphQL enum AdvantagePromiseType to Kotlin values, and each one keeps the exact server
 * string in rawValue. safeValueOf turns a received string into an entry.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.EnumType

enum class AdvantagePromiseType(val rawValue: String) {
  /**
   * Gratuit
   */
  FREE("FREE"),
  /**
   * Offert M+
   */
  FREE_CLUB_PLUS("FREE_CLUB_PLUS"),
  /**
   * Offert club infinity
   */
  FREE_CLUB_INFINITY("FREE_CLUB_INFINITY"),
  /**
   * Offert avec club+ Assistance
   */
  FREE_WITH_CLUB_PLUS_SUBSCRIPTION("FREE_WITH_CLUB_PLUS_SUBSCRIPTION"),
  /**
   * Gratuit avec abonnement club+ reconduction simple ie reconduction sans action d'achat
   */
  FREE_WITH_CLUB_PLUS_RENEW_SUBSCRIPTION("FREE_WITH_CLUB_PLUS_RENEW_SUBSCRIPTION"),
  /**
   * Fallback for strings this client does not know. It is left out of type and knownEntries.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("AdvantagePromiseType", listOf("FREE","FREE_CLUB_PLUS","FREE_CLUB_INFINITY","FREE_WITH_CLUB_PLUS_SUBSCRIPTION","FREE_WITH_CLUB_PLUS_RENEW_SUBSCRIPTION"))

    val knownEntries: List<AdvantagePromiseType>
      get() = listOf(FREE, FREE_CLUB_PLUS, FREE_CLUB_INFINITY, FREE_WITH_CLUB_PLUS_SUBSCRIPTION, FREE_WITH_CLUB_PLUS_RENEW_SUBSCRIPTION)

    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues() = knownEntries.toTypedArray()

    /**
     * The match is exact and case-sensitive, so "free" or a newly added server value yields
     * UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String) = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
