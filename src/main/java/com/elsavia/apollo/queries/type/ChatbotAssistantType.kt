package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

/**
 * L'assistant auquel l'utilisateur souhaite être transferé
 */
enum class ChatbotAssistantType(val rawValue: String) {
  /**
   * L'assistant virtual
   */
  IA_CONV("IA_CONV"),
  /**
   * Un assistant humain
   */
  DURABLIFE("DURABLIFE"),
  /**
   * An enum value that hasn't been added to the schema yet
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Schema values leave out UNKNOWN__. Keep this list in step with the entries above.
     */
    val type: EnumType = EnumType(
      name = "ChatbotAssistantType",
      values = listOf("IA_CONV", "DURABLIFE")
    )

    val knownEntries: List<com.elsavia.apollo.queries.type.ChatbotAssistantType>
      get() = listOf(
        com.elsavia.apollo.queries.type.ChatbotAssistantType.IA_CONV,
        com.elsavia.apollo.queries.type.ChatbotAssistantType.DURABLIFE)

    @Suppress("DEPRECATION")
    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<com.elsavia.apollo.queries.type.ChatbotAssistantType> = knownEntries.toTypedArray()

    /**
     * Exact, case-sensitive match on rawValue. Any other string, including an empty one, returns
     * UNKNOWN__ instead of throwing as valueOf would.
     */
    fun safeValueOf(rawValue: String): com.elsavia.apollo.queries.type.ChatbotAssistantType
        = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
