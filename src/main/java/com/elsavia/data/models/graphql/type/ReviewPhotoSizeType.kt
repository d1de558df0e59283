/*
 * Maps the ReviewPhotoSizeType schema enum to Kotlin. UNKNOWN__ stands for any raw value the
 * client does not recognise, so it is left out of both type and knownEntries.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.EnumType

enum class ReviewPhotoSizeType(val rawValue: String) {
  THUMBNAIL("THUMBNAIL"),
  NORMAL("NORMAL"),
  LARGE("LARGE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
        `name` = "ReviewPhotoSizeType",
        values = listOf("THUMBNAIL", "NORMAL", "LARGE")
    )

    val knownEntries: List<ReviewPhotoSizeType>
      get() = listOf(THUMBNAIL, NORMAL, LARGE)

    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<ReviewPhotoSizeType> = knownEntries.toTypedArray()

    /**
     * Searches all entries, UNKNOWN__ included, so safeValueOf("NORMAL") gives NORMAL and an
     * unrecognised string gives UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): ReviewPhotoSizeType = entries.find { it.rawValue == rawValue
        } ?: UNKNOWN__
  }
}
