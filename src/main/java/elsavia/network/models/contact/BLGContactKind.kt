/*
 * Mirrors the GraphQL ContactKind type as an app-level enum with the same ten named kinds, and
 * from translates each server value to the entry of the same name.
 */
package elsavia.network.models.contact

import com.elsavia.apollo.queries.type.ContactKind

enum class BLGContactKind {
    WHATSAPP,
    MESSENGER,
    IMESSAGE,
    CHAT,
    PHONE,
    DEAF_HEARING_IMPAIRED,
    ILLEGAL_CONTENT,
    LEGAL_NOTICES,
    SUGGESTION,
    TECHNICAL_ISSUE;

    companion object {
        /**
         * The when is used as an expression, so it must stay exhaustive: a constant added to the
         * generated ContactKind stops this from compiling until a branch is added.
         */
        fun from(dto: ContactKind) =
            when(dto) {
                ContactKind.WHATSAPP -> WHATSAPP
                ContactKind.MESSENGER -> MESSENGER
                ContactKind.IMESSAGE -> IMESSAGE
                ContactKind.CHAT -> CHAT
                ContactKind.PHONE -> PHONE
                ContactKind.DEAF_HEARING_IMPAIRED -> DEAF_HEARING_IMPAIRED
                ContactKind.ILLEGAL_CONTENT -> ILLEGAL_CONTENT
                ContactKind.LEGAL_NOTICES -> LEGAL_NOTICES
                ContactKind.SUGGESTION -> SUGGESTION
                ContactKind.TECHNICAL_ISSUE -> TECHNICAL_ISSUE
                ContactKind.UNKNOWN__ -> TODO()
            }
    }
}
