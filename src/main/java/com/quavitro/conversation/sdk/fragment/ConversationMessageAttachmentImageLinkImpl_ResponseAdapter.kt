/*
 * Converts the image link fragment between JSON and its data class. fromJson collects the url and
 * description fields in any order. toJson writes them back in a fixed order as bare name-value
 * pairs into an object the caller has already opened.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.quavitro.conversation.proguarded.MissingFieldErrors

object ConversationMessageAttachmentImageLinkImpl_ResponseAdapter {
    object ConversationMessageAttachmentImageLink : Adapter<com.quavitro.conversation.sdk.fragment.ConversationMessageAttachmentImageLink> {
        @JvmField
        val DEFAULT_INDEX: Int = 0

        /**
         * The position of each name here is the index that selectName returns and the when
         * branches match, so reordering this list means changing those branches too.
         */
        private val FIELD_NAMES: List<String> = listOf(
            "url",
            "description",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.ConversationMessageAttachmentImageLink {
            var _url: String? = null
            var _description: String? = null

            // Unmatched names do not store anything. Any result other than 0 or 1 ends the loop.
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> _url = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _description = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both fields are required. A field absent from the JSON leaves its variable null and
            // throws the missing field error, with url checked before description.
            return com.quavitro.conversation.sdk.fragment.ConversationMessageAttachmentImageLink(
                url = _url ?: throw MissingFieldErrors.missingFieldError(reader, "url"),
                description = _description ?: throw MissingFieldErrors.missingFieldError(reader, "description"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.ConversationMessageAttachmentImageLink) {
            writer.name("url")
            com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.url)
            writer.name("description")
            com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.description)
        }
    }
}
