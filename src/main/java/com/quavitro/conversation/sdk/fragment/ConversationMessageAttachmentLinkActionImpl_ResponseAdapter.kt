/*
 * Converts the link action fragment between JSON and its data class. The attachment action adapter
 * calls it after rewinding when the typename matches the link variant. Fields may arrive in any
 * order. Writing emits url, then title, into the object the caller has open.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.quavitro.conversation.proguarded.MissingFieldErrors

object ConversationMessageAttachmentLinkActionImpl_ResponseAdapter {
    object ConversationMessageAttachmentLinkAction : Adapter<com.quavitro.conversation.sdk.fragment.ConversationMessageAttachmentLinkAction> {
        @JvmField
        val DEFAULT_INDEX: Int = 0

        private val FIELD_NAMES: List<String> = listOf(
            "url",
            "title",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.ConversationMessageAttachmentLinkAction {
            var _url: Any? = null
            var _title: String? = null

            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    // url goes through AnyAdapter, so it keeps whatever generic value that adapter
                    // produces instead of being forced to a string.
                    0 -> _url = com.apollographql.apollo.api.AnyAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _title = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If url or title never appeared, the missing field error is thrown, with url checked
            // first and then title.
            return com.quavitro.conversation.sdk.fragment.ConversationMessageAttachmentLinkAction(
                url = _url ?: throw MissingFieldErrors.missingFieldError(reader, "url"),
                title = _title ?: throw MissingFieldErrors.missingFieldError(reader, "title"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.ConversationMessageAttachmentLinkAction) {
            writer.name("url")
            // AnyAdapter is used on the way out as well, so url is written back in the same
            // generic form it was read in.
            com.apollographql.apollo.api.AnyAdapter.toJson(writer, customScalarAdapters, value.url)
            writer.name("title")
            com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }
    }
}
