/*
 * Maps the schema's current-page kinds to Kotlin constants and keeps each constant's wire string
 * in rawValue. The companion describes the schema enum, lists the known entries and turns a raw
 * string back into a constant. Any string it does not recognise becomes UNKNOWN__ instead of
 * throwing an exception.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

/**
 * Le type de page actuelle
 */
enum class ChatbotCurrentPageType(val rawValue: String) {
  /**
   * Liste de produit
   */
  PRODUCTS_LIST("PRODUCTS_LIST"),
  /**
   * Page produit
   */
  PRODUCT_PAGE("PRODUCT_PAGE"),
  /**
   * Page Accueil
   */
  HOME_PAGE("HOME_PAGE"),
  /**
   * Page espace client
   */
  CUSTOMER_PAGE("CUSTOMER_PAGE"),
  /**
   * Page services
   */
  SERVICES_PAGE("SERVICES_PAGE"),
  /**
   * Page Apres vente
   */
  AFTER_SALES_PAGE("AFTER_SALES_PAGE"),
  /**
   * Page Magasins
   */
  STORE_PAGE("STORE_PAGE"),
  /**
   * Page Nous contacter
   */
  CONTACT_PAGE("CONTACT_PAGE"),
  /**
   * Page "Pas de résultat"
   */
  NO_RESULT_PAGE("NO_RESULT_PAGE"),
  /**
   * Page "Vos questions / Nos réponses"
   */
  FAQ_PAGE("FAQ_PAGE"),
  /**
   * An enum value that hasn't been added to the schema yet
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * UNKNOWN__ is left out because it is only a client-side fallback, not a schema value.
     */
    val type: EnumType = EnumType(
      name = "ChatbotCurrentPageType",
      values = listOf("PRODUCTS_LIST", "PRODUCT_PAGE", "HOME_PAGE", "CUSTOMER_PAGE",
          "SERVICES_PAGE", "AFTER_SALES_PAGE", "STORE_PAGE", "CONTACT_PAGE", "NO_RESULT_PAGE",
          "FAQ_PAGE")
    )

    /**
     * A getter, so each access builds a new list, in declaration order and without UNKNOWN__.
     */
    val knownEntries: List<com.elsavia.apollo.queries.type.ChatbotCurrentPageType>
      get() = listOf(
        com.elsavia.apollo.queries.type.ChatbotCurrentPageType.PRODUCTS_LIST,
        com.elsavia.apollo.queries.type.ChatbotCurrentPageType.PRODUCT_PAGE,
        com.elsavia.apollo.queries.type.ChatbotCurrentPageType.HOME_PAGE,
        com.elsavia.apollo.queries.type.ChatbotCurrentPageType.CUSTOMER_PAGE,
        com.elsavia.apollo.queries.type.ChatbotCurrentPageType.SERVICES_PAGE,
        com.elsavia.apollo.queries.type.ChatbotCurrentPageType.AFTER_SALES_PAGE,
        com.elsavia.apollo.queries.type.ChatbotCurrentPageType.STORE_PAGE,
        com.elsavia.apollo.queries.type.ChatbotCurrentPageType.CONTACT_PAGE,
        com.elsavia.apollo.queries.type.ChatbotCurrentPageType.NO_RESULT_PAGE,
        com.elsavia.apollo.queries.type.ChatbotCurrentPageType.FAQ_PAGE)

    /**
     * Returns the same constants as knownEntries as an array; the deprecation points callers to
     * knownEntries.
     */
    @Suppress("DEPRECATION")
    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<com.elsavia.apollo.queries.type.ChatbotCurrentPageType> = knownEntries.toTypedArray()

    /**
     * Exact, case-sensitive match on rawValue over every constant, UNKNOWN__ included. "HOME_PAGE"
     * gives HOME_PAGE, while "home_page" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): com.elsavia.apollo.queries.type.ChatbotCurrentPageType
        = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
