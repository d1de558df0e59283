/*
 * Maps the SupportCaseCreationProcess GraphQL enum to Kotlin values; raw strings are converted
 * through safeValueOf, which does not fail on unlisted values.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class SupportCaseCreationProcess(val rawValue: String) {
  INFINITY_VIA_3011_OR_CALLBACK("INFINITY_VIA_3011_OR_CALLBACK"),
  VIA_AI_CHATBOT("VIA_AI_CHATBOT"),
  /**
   * Fallback for unrecognized strings; left out of type and knownEntries.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("SupportCaseCreationProcess",
          listOf("INFINITY_VIA_3011_OR_CALLBACK", "VIA_AI_CHATBOT"))

    val knownEntries: List<SupportCaseCreationProcess>
      get() = listOf(INFINITY_VIA_3011_OR_CALLBACK, VIA_AI_CHATBOT)

    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<SupportCaseCreationProcess> = knownEntries.toTypedArray()

    /**
     * Linear search over all entries, UNKNOWN__ included: "VIA_AI_CHATBOT" returns VIA_AI_CHATBOT,
     * while "OTHER" returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): SupportCaseCreationProcess = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
