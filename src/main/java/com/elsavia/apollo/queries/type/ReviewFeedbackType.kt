package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class ReviewFeedbackType(
  val rawValue: String
) {
  POSITIVE_FEEDBACK("POSITIVE_FEEDBACK"),
  NEGATIVE_FEEDBACK("NEGATIVE_FEEDBACK"),
  INAPPROPRIATE("INAPPROPRIATE"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema list has the three real values only; UNKNOWN__ is left out of it.
     */
    val type: EnumType = EnumType(
      "ReviewFeedbackType",
      listOf("POSITIVE_FEEDBACK", "NEGATIVE_FEEDBACK", "INAPPROPRIATE")
    )

    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith(expression = "this.knownEntries"))
    fun knownValues(): Array<ReviewFeedbackType> = knownEntries.toTypedArray()

    /**
     * Returns all known enum entries.
     *
     * Similar to [knownValues] this will disallow accessing unknown entries as "type-safe enumeration".
     */
    val knownEntries: List<ReviewFeedbackType>
      get() = listOf(
    POSITIVE_FEEDBACK,
      NEGATIVE_FEEDBACK,
      INAPPROPRIATE
      )

    /**
     * The match is exact and case-sensitive, so "inappropriate" or any unlisted string returns
     * UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): ReviewFeedbackType = entries.firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
