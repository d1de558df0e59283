package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

/**
 * A type of action regrouped by theme
 */
enum class ActionType(val rawValue: String) {
  /**
   * Product page domain
   */
  PRODUCT("PRODUCT"),
  /**
   * Custom page domain
   */
  WEBVIEW("WEBVIEW"),
  /**
   * External page domain
   */
  EXTERNAL_WEBVIEW("EXTERNAL_WEBVIEW"),
  /**
   * Product review to do domain
   */
  PRODUCT_REVIEW("PRODUCT_REVIEW"),
  /**
   * Contact seller marketplace domain
   */
  CONTACT_SELLER("CONTACT_SELLER"),
  /**
   * Contact marketplace seller domain
   */
  CONTACT_MARKETPLACE_SELLER("CONTACT_MARKETPLACE_SELLER"),
  /**
   * View messages marketplace domain
   */
  MARKETPLACE_SELLER_DISCUSSION_HAS_MESSAGES("MARKETPLACE_SELLER_DISCUSSION_HAS_MESSAGES"),
  MARKETPLACE_SELLER_DISCUSSION_HAS_UNREAD_MESSAGES("MARKETPLACE_SELLER_DISCUSSION_HAS_UNREAD_MESSAGES"),
  VIEW_MESSAGES("VIEW_MESSAGES"),
  VIEW_INSTRUCTIONS("VIEW_INSTRUCTIONS"),
  ONLINE_SUPPORT("ONLINE_SUPPORT"),
  /**
   * Mkthread domain
   */
  MK_THREAD("MK_THREAD"),
  /**
   * Purchase again domain
   */
  PURCHASE_AGAIN("PURCHASE_AGAIN"),
  /**
   * Product return domain
   */
  PRODUCT_RETURN("PRODUCT_RETURN"),
  /**
   * Chatbot IA domain
   */
  AI_CHATBOT("AI_CHATBOT"),
  /**
   * Invoice action
   */
  INVOICE("INVOICE"),
  /**
   * Check support case details for a durablife support case
   */
  DURABLIFE_SUPPORT_CASE_DETAIL("DURABLIFE_SUPPORT_CASE_DETAIL"),
  /**
   * Action to show the product detail page for a device from the durablife app
   */
  DURABLIFE_DEVICE_DETAIL("DURABLIFE_DEVICE_DETAIL"),
  /**
   * Open incident for a marketplace seller
   */
  MARKETPLACE_OPEN_INCIDENT("MARKETPLACE_OPEN_INCIDENT"),
  /**
   * Close incident for a marketplace seller
   */
  MARKETPLACE_CLOSE_INCIDENT("MARKETPLACE_CLOSE_INCIDENT"),
  /**
   * Catches any action string sent by the server that this enum does not list, so decoding never
   * fails on a new value.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Twenty schema values in the same order as knownEntries. UNKNOWN__ is left out because the
     * schema does not define it.
     */
    val type: EnumType = EnumType(name = "ActionType", values = listOf("PRODUCT", "WEBVIEW", "EXTERNAL_WEBVIEW", "PRODUCT_REVIEW", "CONTACT_SELLER", "CONTACT_MARKETPLACE_SELLER", "MARKETPLACE_SELLER_DISCUSSION_HAS_MESSAGES", "MARKETPLACE_SELLER_DISCUSSION_HAS_UNREAD_MESSAGES", "VIEW_MESSAGES", "VIEW_INSTRUCTIONS", "ONLINE_SUPPORT", "MK_THREAD", "PURCHASE_AGAIN", "PRODUCT_RETURN", "AI_CHATBOT", "INVOICE", "DURABLIFE_SUPPORT_CASE_DETAIL", "DURABLIFE_DEVICE_DETAIL", "MARKETPLACE_OPEN_INCIDENT", "MARKETPLACE_CLOSE_INCIDENT"))

    /**
     * All known values of the enum
     */
    @Deprecated(message = "Use knownEntries instead", replaceWith =
        ReplaceWith(expression = "this.knownEntries"))
    /**
     * This copies knownEntries into a new array on every call, so changes to the array do not
     * affect the enum.
     */
    fun knownValues(): Array<ActionType> = knownEntries.toTypedArray()

    /**
     * All known entries of the enum
     */
    val knownEntries: kotlin.collections.List<ActionType>
      get() = listOf(PRODUCT, WEBVIEW, EXTERNAL_WEBVIEW, PRODUCT_REVIEW, CONTACT_SELLER, CONTACT_MARKETPLACE_SELLER, MARKETPLACE_SELLER_DISCUSSION_HAS_MESSAGES, MARKETPLACE_SELLER_DISCUSSION_HAS_UNREAD_MESSAGES, VIEW_MESSAGES, VIEW_INSTRUCTIONS, ONLINE_SUPPORT, MK_THREAD, PURCHASE_AGAIN, PRODUCT_RETURN, AI_CHATBOT, INVOICE, DURABLIFE_SUPPORT_CASE_DETAIL, DURABLIFE_DEVICE_DETAIL, MARKETPLACE_OPEN_INCIDENT, MARKETPLACE_CLOSE_INCIDENT)

    /**
     * Matching is exact and case-sensitive, for example "INVOICE" gives INVOICE but "invoice"
     * gives UNKNOWN__. The raw string "UNKNOWN__" also maps to UNKNOWN__. Unlike valueOf, this
     * never throws, so callers must handle the fallback.
     */
    fun safeValueOf(rawValue: String): ActionType = ActionType.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
