/*
 * Apollo adapter mapping CardBundleAttachmentActionType to and from its GraphQL string; the
 * instance fromJson hands off to the companion fromJson, so the decoding logic lives in one place
 * and can be called without an adapter instance.
 */
package com.quavitro.conversation.sdk.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.quavitro.conversation.sdk.type.CardBundleAttachmentActionType

class CardBundleAttachmentActionType_ResponseAdapter : Adapter<CardBundleAttachmentActionType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CardBundleAttachmentActionType {
    return CardBundleAttachmentActionType_ResponseAdapter.fromJson(reader, customScalarAdapters)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CardBundleAttachmentActionType
  ) {
    writer.value(value.rawValue)
  }

  companion object {
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CardBundleAttachmentActionType {
      // A JSON null here makes !! throw NullPointerException, so the value must be a string.
      val rawValue = reader.nextString()!!
      // Strings that match no entry's rawValue fall back to UNKNOWN__.
      return CardBundleAttachmentActionType.entries.find { it.rawValue == rawValue }
          ?: CardBundleAttachmentActionType.UNKNOWN__
    }
  }
}
