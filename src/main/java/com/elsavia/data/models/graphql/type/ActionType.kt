package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.EnumType

/**
 * Client-side mirror of the ActionType schema enum. rawValue is the exact wire string.
 */
enum class ActionType(
  val rawValue: String,
) {
  /**
  * Voir une page produit
  */
  PRODUCT("PRODUCT"),
  /**
  * Voir une page WebView dans un WebView
  */
  WEBVIEW("WEBVIEW"),
  /**
  * Voir une page Web dans un browser
  */
  EXTERNAL_WEBVIEW("EXTERNAL_WEBVIEW"),
  /**
  * Ecrire un avis sur un article
  */
  PRODUCT_REVIEW("PRODUCT_REVIEW"),
  /**
  * Contacter le vendeur, discussion avec le vendeur pour la première fois
  */
  CONTACT_SELLER("CONTACT_SELLER"),
  /**
  * Inviter le vendeur marketplace à discuter
  */
  CONTACT_MARKETPLACE_SELLER("CONTACT_MARKETPLACE_SELLER"),
  /**
  * L'utilisateur a une discussion avec le vendeur marketplace (qui contient des messages)
  */
  MARKETPLACE_SELLER_DISCUSSION_HAS_MESSAGES("MARKETPLACE_SELLER_DISCUSSION_HAS_MESSAGES"),
  /**
  * L'utilisateur a une discussion avec le vendeur marketplace (qui contient des messages non lus)
  */
  MARKETPLACE_SELLER_DISCUSSION_HAS_UNREAD_MESSAGES("MARKETPLACE_SELLER_DISCUSSION_HAS_UNREAD_MESSAGES"),
  /**
  * Voir mes messages
  */
  VIEW_MESSAGES("VIEW_MESSAGES"),
  /**
  * Voir mes instructions
  */
  VIEW_INSTRUCTIONS("VIEW_INSTRUCTIONS"),
  /**
  * Assistance en ligne
  */
  ONLINE_SUPPORT("ONLINE_SUPPORT"),
  /**
  * Ouvrir une discussion MK
  */
  MK_THREAD("MK_THREAD"),
  /**
  * Racheter à l'identique
  */
  PURCHASE_AGAIN("PURCHASE_AGAIN"),
  /**
  * Retourner un produit
  */
  PRODUCT_RETURN("PRODUCT_RETURN"),
  /**
  * ouvrir le chat box
  */
  AI_CHATBOT("AI_CHATBOT"),
  /**
  * Naviguer vers mes factures
  */
  INVOICE("INVOICE"),
  /**
  * Naviguer vers la fiche détaillée d'un SAV
  */
  DURABLIFE_SUPPORT_CASE_DETAIL("DURABLIFE_SUPPORT_CASE_DETAIL"),
  /**
  * Naviguer vers la fiche détaillée d'un appareil
  */
  DURABLIFE_DEVICE_DETAIL("DURABLIFE_DEVICE_DETAIL"),
  /**
  * Poser un incident
  */
  MARKETPLACE_OPEN_INCIDENT("MARKETPLACE_OPEN_INCIDENT"),
  /**
  * Clore l'incident marketplace
  */
  MARKETPLACE_CLOSE_INCIDENT("MARKETPLACE_CLOSE_INCIDENT"),
  /**
   * Stands in for any action this client does not recognise. Callers should branch on it instead
   * of assuming one of the known types.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Names exactly the twenty declared actions, in declaration order, without UNKNOWN__. A new
     * action must be added here, to the constants and to knownEntries together.
     */
    val type: EnumType = EnumType("ActionType", listOf("PRODUCT","WEBVIEW","EXTERNAL_WEBVIEW","PRODUCT_REVIEW","CONTACT_SELLER","CONTACT_MARKETPLACE_SELLER","MARKETPLACE_SELLER_DISCUSSION_HAS_MESSAGES","MARKETPLACE_SELLER_DISCUSSION_HAS_UNREAD_MESSAGES","VIEW_MESSAGES","VIEW_INSTRUCTIONS","ONLINE_SUPPORT","MK_THREAD","PURCHASE_AGAIN","PRODUCT_RETURN","AI_CHATBOT","INVOICE","DURABLIFE_SUPPORT_CASE_DETAIL","DURABLIFE_DEVICE_DETAIL","MARKETPLACE_OPEN_INCIDENT","MARKETPLACE_CLOSE_INCIDENT"))

    /**
     * Returns a fresh list on every access and excludes UNKNOWN__, so iterating it covers only
     * real server actions.
     */
    val knownEntries: List<ActionType>
      get() = listOf(PRODUCT, WEBVIEW, EXTERNAL_WEBVIEW, PRODUCT_REVIEW, CONTACT_SELLER, CONTACT_MARKETPLACE_SELLER, MARKETPLACE_SELLER_DISCUSSION_HAS_MESSAGES, MARKETPLACE_SELLER_DISCUSSION_HAS_UNREAD_MESSAGES, VIEW_MESSAGES, VIEW_INSTRUCTIONS, ONLINE_SUPPORT, MK_THREAD, PURCHASE_AGAIN, PRODUCT_RETURN, AI_CHATBOT, INVOICE, DURABLIFE_SUPPORT_CASE_DETAIL, DURABLIFE_DEVICE_DETAIL, MARKETPLACE_OPEN_INCIDENT, MARKETPLACE_CLOSE_INCIDENT)

    /**
     * Kept for older callers. It returns the same values as knownEntries, copied into an array.
     */
    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues() = knownEntries.toTypedArray()

    /**
     * Linear scan over all entries, with a case-sensitive match on rawValue. "product" or an
     * unlisted name gives UNKNOWN__ rather than an exception.
     */
    fun safeValueOf(rawValue: String) = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
