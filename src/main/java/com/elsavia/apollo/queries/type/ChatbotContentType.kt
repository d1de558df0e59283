package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

/**
 * Stocke les différents types de réponses possibles
 */
enum class ChatbotContentType(val rawValue: String) {
  /**
   * Un texte basique
   */
  TEXT("TEXT"),
  /**
   * Un bouton / lien texte
   */
  LINK("LINK"),
  /**
   * Un produit
   */
  PRODUCT("PRODUCT"),
  /**
   * Une réponse courte
   */
  SHORT_ANSWER("SHORT_ANSWER"),
  /**
   * Un lien court avec image
   */
  SHORT_LINK("SHORT_LINK"),
  /**
   * Pour de l'escalade vers QuaviTro
   */
  QUAVITRO("QUAVITRO"),
  /**
   * Pour du contenu vidéo
   */
  VIDEO("VIDEO"),
  /**
   * Pour des appointments
   */
  APPOINTMENT("APPOINTMENT"),
  /**
   * Pour les différents appels
   */
  CALL_3011("CALL_3011"),
  /**
   * Pour tout contenu non connu de l'app
   */
  OTHER("OTHER"),
  /**
   * Pour un accès à la page Self Care SAV
   */
  SELFCARE_SAV("SELFCARE_SAV"),
  /**
   * An enum value that hasn't been added to the schema yet
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Must name every entry except UNKNOWN__.
     */
    val type: EnumType = EnumType(
      name = "ChatbotContentType",
      values = listOf("TEXT", "LINK", "PRODUCT", "SHORT_ANSWER", "SHORT_LINK", "QUAVITRO", "VIDEO",
          "APPOINTMENT", "CALL_3011", "OTHER", "SELFCARE_SAV")
    )

    /**
     * Eleven entries in schema order, with UNKNOWN__ left out. Each read builds a new list.
     */
    val knownEntries: List<com.elsavia.apollo.queries.type.ChatbotContentType>
      get() = listOf(
        com.elsavia.apollo.queries.type.ChatbotContentType.TEXT,
        com.elsavia.apollo.queries.type.ChatbotContentType.LINK,
        com.elsavia.apollo.queries.type.ChatbotContentType.PRODUCT,
        com.elsavia.apollo.queries.type.ChatbotContentType.SHORT_ANSWER,
        com.elsavia.apollo.queries.type.ChatbotContentType.SHORT_LINK,
        com.elsavia.apollo.queries.type.ChatbotContentType.QUAVITRO,
        com.elsavia.apollo.queries.type.ChatbotContentType.VIDEO,
        com.elsavia.apollo.queries.type.ChatbotContentType.APPOINTMENT,
        com.elsavia.apollo.queries.type.ChatbotContentType.CALL_3011,
        com.elsavia.apollo.queries.type.ChatbotContentType.OTHER,
        com.elsavia.apollo.queries.type.ChatbotContentType.SELFCARE_SAV)

    /**
     * Builds its array from knownEntries, so it holds the same eleven values.
     */
    @Suppress("DEPRECATION")
    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<com.elsavia.apollo.queries.type.ChatbotContentType> = knownEntries.toTypedArray()

    /**
     * Scans values(), so the raw string "UNKNOWN__" also maps to UNKNOWN__. A lowercase "text"
     * does not match TEXT and also gives UNKNOWN__. OTHER is a real schema value, separate from
     * this fallback.
     */
    fun safeValueOf(rawValue: String): com.elsavia.apollo.queries.type.ChatbotContentType
        = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
