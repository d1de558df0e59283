package com.quavitro.conversation.sdk.type


/** Represents an account's application mode */
enum class ApplicationMode(
  val rawValue: String
) {
  /** Development mode */
  DEV("DEV"),
  /** Production mode */
  PROD("PROD"),
  /** Fallback for raw values that match no other constant */
  UNKNOWN__("UNKNOWN__")
  ;

  /**
   * Matching is exact and case-sensitive; any raw value not listed here becomes UNKNOWN__ instead
   * of throwing as valueOf would.
   */
  companion object {
    /**
     * @param rawValue The raw value to be used for creation
     * @return The discovered enum value, or [UNKNOWN__] if no values have the specified raw value
     */
    fun safeValueOf(rawValue: String): ApplicationMode = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
