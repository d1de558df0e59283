package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class ReviewPhotoSizeType(
  val rawValue: String
) {
  THUMBNAIL("THUMBNAIL"),
  NORMAL("NORMAL"),
  LARGE("LARGE"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema list holds the three sizes only; UNKNOWN__ is not part of it.
     */
    val type: EnumType = EnumType(
      "ReviewPhotoSizeType",
      listOf("THUMBNAIL", "NORMAL", "LARGE")
    )

    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith(expression = "this.knownEntries"))
    fun knownValues(): Array<ReviewPhotoSizeType> = knownEntries.toTypedArray()

    /**
     * Returns all known enum entries.
     *
     * Similar to [knownValues] this will disallow accessing unknown entries as "type-safe enumeration".
     */
    val knownEntries: List<ReviewPhotoSizeType>
      get() = listOf(
    THUMBNAIL,
      NORMAL,
      LARGE
      )

    /**
     * Unmatched input such as "Large" falls back to UNKNOWN__, where valueOf would throw.
     */
    fun safeValueOf(rawValue: String): ReviewPhotoSizeType = entries.firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
