/*
 * Converts the select action fragment, which has only a title, between JSON and its data class.
 * The attachment action adapter calls it after rewinding when the typename matches the select
 * variant. toJson writes just the title pair into an object opened by the caller.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.quavitro.conversation.proguarded.MissingFieldErrors

object ConversationMessageAttachmentSelectActionImpl_ResponseAdapter {
    object ConversationMessageAttachmentSelectAction : Adapter<com.quavitro.conversation.sdk.fragment.ConversationMessageAttachmentSelectAction> {
        @JvmField
        val DEFAULT_INDEX: Int = 0

        private val FIELD_NAMES: List<String> = listOf(
            "title",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.ConversationMessageAttachmentSelectAction {
            var _title: String? = null

            // Only index 0 is stored. Any other selectName result ends the loop.
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> _title = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A JSON object without title throws the missing field error instead of producing a
            // select action.
            return com.quavitro.conversation.sdk.fragment.ConversationMessageAttachmentSelectAction(
                title = _title ?: throw MissingFieldErrors.missingFieldError(reader, "title"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.ConversationMessageAttachmentSelectAction) {
            writer.name("title")
            com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }
    }
}
