/*
 * Converts a quick reply menu between JSON and Kotlin objects: read collects message and choices
 * and requires both, and toJson writes them back in that same order.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.quavitro.conversation.proguarded.MissingFieldErrors

object QuickReplyMenuAttachmentImpl_ResponseAdapter {

    class QuickReplyMenuAttachment: Adapter<com.quavitro.conversation.sdk.fragment.QuickReplyMenuAttachment> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.QuickReplyMenuAttachment {
            return read(reader, customScalarAdapters)
        }

        /**
         * Writes both fields as bare name/value pairs; the surrounding object comes from the
         * caller.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.QuickReplyMenuAttachment) {
            writer.name("message")
            StringAdapter.toJson(writer, customScalarAdapters, value.message)
            writer.name("choices")
            StringAdapter.list().toJson(writer, customScalarAdapters, value.choices)
        }


        companion object {
            /**
             * Positions here drive the when branches in read: 0 is message, 1 is choices.
             */
            private val RESPONSE_NAMES: List<String> = listOf("message", "choices")

            const val firstIndex: Int = 0

            /**
             * Example: {"choices":["Yes","No"],"message":"Pick one"} parses in any key order into
             * two choices; [] for choices gives an empty list and is accepted, while leaving out
             * either key throws, with message checked first.
             */
            fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.QuickReplyMenuAttachment {
                var message: String? = null
                var choices: List<String>? = null
                while(true) {
                    when(reader.selectName(RESPONSE_NAMES)) {
                        0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                        // list() reads a JSON array of strings into a List in array order.
                        1 -> choices = StringAdapter.list().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                if (message == null) {
                    throw MissingFieldErrors.missingFieldError(reader, "message")
                }
                if (choices == null) {
                    throw MissingFieldErrors.missingFieldError(reader, "choices")
                }
                return com.quavitro.conversation.sdk.fragment.QuickReplyMenuAttachment(
                    message = message,
                    choices = choices
                )
            }
        }
    }
}
