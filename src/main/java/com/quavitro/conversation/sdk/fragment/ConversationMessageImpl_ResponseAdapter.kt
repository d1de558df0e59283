/*
 * Reads and writes the polymorphic conversation message fragment, choosing between the participant
 * and system message variants by __typename. fromJson scans for the typename. Then, for each
 * variant whose type condition accepts it, it rewinds the reader and parses the whole object again
 * with that variant's adapter. toJson writes __typename and then the fields of each non-null
 * variant into the same object, so the caller must open and close that object around the call.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ConversationMessageImpl_ResponseAdapter {
    object ConversationMessage : Adapter<com.quavitro.conversation.sdk.fragment.ConversationMessage> {
        @JvmField
        val TYPENAME_INDEX: Int = 0

        private val FIELD_NAMES: List<String> = listOf(
            "__typename",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.ConversationMessage {
            var _typename: String? = null

            // Only index 0 stores a value. Any other selectName result stops the scan.
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> _typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A message without __typename fails here with IllegalStateException, since otherwise
            // no variant could be selected.
            checkNotNull(_typename) { "__typename was not found" }

            // Each possible type is parsed again from the start of the object when the typename matches
            return com.quavitro.conversation.sdk.fragment.ConversationMessage(
                typename = _typename,
                participantConversationMessage = ParticipantConversationMessageImpl_ResponseAdapter.ParticipantConversationMessage.takeIf {
                    // For typename "SystemMessage" this check fails and the next one passes, so
                    // participantConversationMessage is null and systemMessage is parsed. A
                    // typename matching neither gives a message with only typename set.
                    com.apollographql.apollo.api.possibleTypes("ParticipantConversationMessage").evaluate(customScalarAdapters.falseVariables, _typename, customScalarAdapters.deferredFragmentIdentifiers, null)
                }?.let { reader.rewind(); it.fromJson(reader, customScalarAdapters) },
                systemMessage = SystemMessageImpl_ResponseAdapter.SystemMessage.takeIf {
                    com.apollographql.apollo.api.possibleTypes("SystemMessage").evaluate(customScalarAdapters.falseVariables, _typename, customScalarAdapters.deferredFragmentIdentifiers, null)
                }?.let { reader.rewind(); it.fromJson(reader, customScalarAdapters) },
            )
        }

        /**
         * Output order is typename, then participant fields, then system fields. Both variants are
         * written if both are non-null, so their fields share one object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.ConversationMessage) {
            writer.name("__typename")
            com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.typename)

            value.participantConversationMessage?.let {
                ParticipantConversationMessageImpl_ResponseAdapter.ParticipantConversationMessage.toJson(writer, customScalarAdapters, it)
            }
            value.systemMessage?.let {
                SystemMessageImpl_ResponseAdapter.SystemMessage.toJson(writer, customScalarAdapters, it)
            }
        }
    }
}
