/*
 * Reads and writes the polymorphic attachment action fragment as JSON. fromJson first scans the
 * object for __typename. For each of the link and select variants whose type condition accepts
 * that typename, it rewinds the reader and hands the same object to that variant's adapter, so the
 * result holds the matching variant and null for the other. toJson writes __typename and then lets
 * each non-null variant adapter add its own fields to the same object. The output is one flat
 * object, not nested ones.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ConversationMessageAttachmentActionImpl_ResponseAdapter {
    object ConversationMessageAttachmentAction : Adapter<com.quavitro.conversation.sdk.fragment.ConversationMessageAttachmentAction> {
        @JvmField
        val TYPENAME_INDEX: Int = 0

        private val FIELD_NAMES: List<String> = listOf(
            "__typename",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.ConversationMessageAttachmentAction {
            var _typename: String? = null

            // Only index 0 stores a value. Any other result from selectName ends the scan.
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> _typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Without a typename no variant can be chosen, so a missing __typename fails with
            // IllegalStateException instead of returning an empty action.
            checkNotNull(_typename) { "__typename was not found" }

            // Each possible type is parsed again from the start of the object when the typename matches
            return com.quavitro.conversation.sdk.fragment.ConversationMessageAttachmentAction(
                typename = _typename,
                linkAction = ConversationMessageAttachmentLinkActionImpl_ResponseAdapter.ConversationMessageAttachmentLinkAction.takeIf {
                    // With typename "ConversationMessageAttachmentLinkAction" this test passes and
                    // the select test below fails, giving linkAction set and selectAction null. An
                    // unknown typename leaves both null.
                    com.apollographql.apollo.api.possibleTypes("ConversationMessageAttachmentLinkAction").evaluate(customScalarAdapters.falseVariables, _typename, customScalarAdapters.deferredFragmentIdentifiers, null)
                }?.let { reader.rewind(); it.fromJson(reader, customScalarAdapters) },
                selectAction = ConversationMessageAttachmentSelectActionImpl_ResponseAdapter.ConversationMessageAttachmentSelectAction.takeIf {
                    com.apollographql.apollo.api.possibleTypes("ConversationMessageAttachmentSelectAction").evaluate(customScalarAdapters.falseVariables, _typename, customScalarAdapters.deferredFragmentIdentifiers, null)
                }?.let { reader.rewind(); it.fromJson(reader, customScalarAdapters) },
            )
        }

        /**
         * Neither this method nor the variant adapters call beginObject or endObject, so the
         * caller must open the enclosing object before this call and close it afterwards.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.ConversationMessageAttachmentAction) {
            writer.name("__typename")
            com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.typename)

            value.linkAction?.let {
                ConversationMessageAttachmentLinkActionImpl_ResponseAdapter.ConversationMessageAttachmentLinkAction.toJson(writer, customScalarAdapters, it)
            }
            value.selectAction?.let {
                ConversationMessageAttachmentSelectActionImpl_ResponseAdapter.ConversationMessageAttachmentSelectAction.toJson(writer, customScalarAdapters, it)
            }
        }
    }
}
