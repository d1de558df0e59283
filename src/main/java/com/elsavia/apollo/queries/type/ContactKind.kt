/*
 * Maps the GraphQL enum ContactKind to Kotlin constants, and UNKNOWN__ catches any server value
 * that this client does not list.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class ContactKind(
  val rawValue: String
) {
    WHATSAPP("WHATSAPP"),

    MESSENGER("MESSENGER"),

    IMESSAGE("IMESSAGE"),

    CHAT("CHAT"),

    PHONE("PHONE"),

    DEAF_HEARING_IMPAIRED("DEAF_HEARING_IMPAIRED"),

    ILLEGAL_CONTENT("ILLEGAL_CONTENT"),

    LEGAL_NOTICES("LEGAL_NOTICES"),

    SUGGESTION("SUGGESTION"),

    TECHNICAL_ISSUE("TECHNICAL_ISSUE"),

    UNKNOWN__("UNKNOWN__")
    ;
    companion object {
        /**
         * The schema descriptor lists ten names and leaves out UNKNOWN__.
         */
        val type = EnumType("ContactKind", listOf("WHATSAPP","MESSENGER","IMESSAGE","CHAT","PHONE","DEAF_HEARING_IMPAIRED","ILLEGAL_CONTENT","LEGAL_NOTICES","SUGGESTION","TECHNICAL_ISSUE"))
        /**
         * Builds a new list on each read and leaves out UNKNOWN__ here too.
         */
        val knownEntries: List<ContactKind>
            get() = listOf(
                WHATSAPP,
                MESSENGER,
                IMESSAGE,
                CHAT,
                PHONE,
                DEAF_HEARING_IMPAIRED,
                ILLEGAL_CONTENT,
                LEGAL_NOTICES,
                SUGGESTION,
                TECHNICAL_ISSUE
            )
        @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
        fun knownValues(): Array<ContactKind> = knownEntries.toTypedArray()
        /**
         * Scans all entries for an exact, case-sensitive match, so "whatsapp" or a value the
         * server adds later both give UNKNOWN__ instead of an exception.
         */
        fun safeValueOf(rawValue: String): ContactKind = entries.firstOrNull {
            it.rawValue == rawValue } ?: UNKNOWN__
    }
}
