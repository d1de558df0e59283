package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.EnumType

enum class ActionItemIcon(val rawValue: String) {
  /**
   * Le Picto "Login User"
   */
  CONTACT("CONTACT"),
  /**
   * Le Picto "Cancel"
   */
  CANCEL("CANCEL"),
  /**
   * Le Picto "Edit / Stylo"
   */
  EDIT("EDIT"),
  /**
   * Le Picto "Doc / Information"
   */
  DOC("DOC"),
  /**
   * Le Picto "More...
   */
  MORE("MORE"),
  /**
   * Le Picto "Star"
   */
  STAR("STAR"),
  /**
   * Le Picto "Tool"
   */
  TOOL("TOOL"),
  /**
   * Le Picto "Cart"
   */
  CART("CART"),
  /**
   * Le Picto "Retour"
   */
  RETURN("RETURN"),
  /**
   * Le Picto "Warning"
   */
  WARNING("WARNING"),
  /**
   * Le Picto "Book"
   */
  BOOK("BOOK"),
  /**
   * Le Picto "Document Sheet"
   */
  DOCUMENT_SHEET("DOCUMENT_SHEET"),
  /**
   * Fallback for raw values not declared above, so newer server icons still parse.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists only schema names. UNKNOWN__ stays out because it is a client fallback, not a server
     * value.
     */
    val type: EnumType = EnumType("ActionItemIcon", listOf("CONTACT","CANCEL","EDIT","DOC","MORE","STAR","TOOL","CART","RETURN","WARNING","BOOK","DOCUMENT_SHEET"))

    /**
     * Built anew on each read. It must be kept in step with the constants and the schema list.
     */
    val knownEntries: List<ActionItemIcon>
      get() = listOf(CONTACT, CANCEL, EDIT, DOC, MORE, STAR, TOOL, CART, RETURN, WARNING, BOOK, DOCUMENT_SHEET)

    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues() = knownEntries.toTypedArray()

    /**
     * Unlike valueOf, this never throws. For example, "NEW_ICON" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String) = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
