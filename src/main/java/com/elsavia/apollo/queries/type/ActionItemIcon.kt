package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

/**
 * An action item icon regrouped by domain
 */
enum class ActionItemIcon(val rawValue: String) {
  /**
   * Domain about contact
   */
  CONTACT("CONTACT"),
  /**
   * Act or way of cancel
   */
  CANCEL("CANCEL"),
  /**
   * Domain about edit
   */
  EDIT("EDIT"),
  /**
   * Domain about documents
   */
  DOC("DOC"),
  MORE("MORE"),
  STAR("STAR"),
  TOOL("TOOL"),
  /**
   * Domain about commerce
   */
  CART("CART"),
  /**
   * Domain about return
   */
  RETURN("RETURN"),
  /**
   * Domain about warning
   */
  WARNING("WARNING"),
  /**
   * Domain about book
   */
  BOOK("BOOK"),
  /**
   * Domain about document sheet
   */
  DOCUMENT_SHEET("DOCUMENT_SHEET"),
  /**
   * Fallback for raw values missing from this enum; it is never in the schema values or in
   * knownEntries.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * UNKNOWN__ is excluded here; keep this list in step with knownEntries when icons are added.
     */
    val type: EnumType = EnumType(name = "ActionItemIcon", values = listOf("CONTACT", "CANCEL", "EDIT", "DOC", "MORE", "STAR", "TOOL", "CART", "RETURN", "WARNING", "BOOK", "DOCUMENT_SHEET"))

    /**
     * All known values of the enum
     */
    @Deprecated(message = "Use knownEntries instead", replaceWith =
        ReplaceWith(expression = "this.knownEntries"))
    fun knownValues(): Array<ActionItemIcon> = knownEntries.toTypedArray()

    /**
     * All known entries of the enum
     */
    val knownEntries: kotlin.collections.List<ActionItemIcon>
      get() = listOf(CONTACT, CANCEL, EDIT, DOC, MORE, STAR, TOOL, CART, RETURN, WARNING, BOOK, DOCUMENT_SHEET)

    /**
     * This scans entries by exact string, so an unlisted or differently cased value yields
     * UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): ActionItemIcon = ActionItemIcon.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
