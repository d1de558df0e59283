/*
 * Maps the raw strings for a promotional search category format to enum constants, and safeValueOf
 * turns any string into one of them.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class PromotionalSearchCategoryFormat(
  val rawValue: String,
) {
  BANNER_IMAGE("BANNER_IMAGE"),

  TILE_IMAGE_TEXT("TILE_IMAGE_TEXT"),

  /**
   * UNKNOWN__ is left out of both type and knownEntries, so it only stands for values that match
   * no known format.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Type for PromotionalSearchCategoryFormat
     */
    val type: EnumType = EnumType("PromotionalSearchCategoryFormat", listOf("BANNER_IMAGE",
        "TILE_IMAGE_TEXT"))

    /**
     * List of PromotionalSearchCategoryFormat known values
     */
    val knownEntries: List<PromotionalSearchCategoryFormat>
      get() = listOf(BANNER_IMAGE, TILE_IMAGE_TEXT)

    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<PromotionalSearchCategoryFormat> = knownEntries.toTypedArray()

    /**
     * Exact, case-sensitive match on rawValue, so "tile_image_text" yields UNKNOWN__ instead of
     * throwing.
     */
    fun safeValueOf(rawValue: String): PromotionalSearchCategoryFormat =
        PromotionalSearchCategoryFormat.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
