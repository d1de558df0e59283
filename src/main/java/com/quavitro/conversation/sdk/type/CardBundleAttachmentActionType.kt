/*
 * Maps the wire strings of a card bundle's action type to enum constants, with UNKNOWN__ for any
 * unrecognised string.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.EnumType

/** What a card of a bundle does when tapped */
enum class CardBundleAttachmentActionType(
  val rawValue: String,
) {
  SELECT("SELECT"),
  LINK("LINK"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * The schema's value list leaves out UNKNOWN__, which exists only on the client.
     */
    val type: EnumType = EnumType("CardBundleAttachmentActionType", listOf("SELECT", "LINK"))

    /**
     * Matching is exact and case-sensitive, so "select" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): CardBundleAttachmentActionType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
