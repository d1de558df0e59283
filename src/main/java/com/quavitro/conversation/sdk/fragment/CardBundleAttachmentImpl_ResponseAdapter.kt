/*
 * Converts the card bundle fragment between JSON and CardBundleAttachment. The bundle adapter
 * reads optionalTitle, actionType and cards by index, parsing the action type through its enum
 * adapter and each card through the Card wrapper. Card reads __typename, rewinds and passes the
 * same object to the card attachment adapter, so a bundle reuses the whole card parsing chain,
 * including images, videos and actions. toJson mirrors this and writes each card's attachment
 * fields flat beside its typename.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.quavitro.conversation.proguarded.MissingFieldErrors

object CardBundleAttachmentImpl_ResponseAdapter {
  object CardBundleAttachment : Adapter<com.quavitro.conversation.sdk.fragment.CardBundleAttachment> {
    /**
     * Index order here drives the when branches: 0 is the title, 1 the action type and 2 the
     * cards; optionalTitle fills the title property.
     */
    private val RESPONSE_NAMES: List<String> = listOf("optionalTitle", "actionType", "cards")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.CardBundleAttachment {
      var _title: String? = null
      var _type: com.quavitro.conversation.sdk.type.CardBundleAttachmentActionType? = null
      var _cards: List<com.quavitro.conversation.sdk.fragment.CardBundleAttachment.Card>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = com.apollographql.apollo.api.StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          // A new enum adapter instance is made for each read; the action type has no nullable
          // wrapper and is required.
          1 -> _type = com.quavitro.conversation.sdk.type.adapter.CardBundleAttachmentActionType_ResponseAdapter().fromJson(reader, customScalarAdapters)
          2 -> _cards = Card.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The title may be absent, while a missing actionType or cards key throws with that JSON
      // name rather than the property name.
      return com.quavitro.conversation.sdk.fragment.CardBundleAttachment(
        title = _title,
        type = _type ?: throw MissingFieldErrors.missingFieldError(reader, "actionType"),
        cards = _cards ?: throw MissingFieldErrors.missingFieldError(reader, "cards"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.CardBundleAttachment) {
      writer.name("optionalTitle")
      com.apollographql.apollo.api.StringAdapter.nullable().toJson(writer, customScalarAdapters, value.title)
      writer.name("actionType")
      com.quavitro.conversation.sdk.type.adapter.CardBundleAttachmentActionType_ResponseAdapter().toJson(writer, customScalarAdapters, value.type)
      writer.name("cards")
      Card.obj(true).list().toJson(writer, customScalarAdapters, value.cards)
    }
  }

  object Card : Adapter<com.quavitro.conversation.sdk.fragment.CardBundleAttachment.Card> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The typename is read first, then the reader rewinds so the CardAttachment adapter parses the
     * whole card object, including its own nested image, video and actions.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.CardBundleAttachment.Card {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val _attachment = CardAttachmentImpl_ResponseAdapter.CardAttachment.fromJson(reader, customScalarAdapters)
      return com.quavitro.conversation.sdk.fragment.CardBundleAttachment.Card(
        __typename = __typename ?: throw MissingFieldErrors.missingFieldError(reader, "__typename"),
        attachment = _attachment,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.CardBundleAttachment.Card) {
      writer.name("__typename")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The card's fields are written into the same object as __typename, with no name of their
      // own.
      CardAttachmentImpl_ResponseAdapter.CardAttachment.toJson(writer, customScalarAdapters, value.attachment)
    }
  }
}
