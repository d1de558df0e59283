/*
 * Converts a conversation message fragment to and from JSON: an id, optional text, a creation
 * time, an optional author and sender, and a list of attachments. The main adapter reads those six
 * keys in any order and builds the message. Author, SentAs and Attachment each read __typename,
 * rewind to the start of their own object and pass it to a fragment adapter, so each nested value
 * carries both its typename and the fragment data. Each nested adapter is reached through
 * obj(true), which buffers the object so that rewinding is possible.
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

object ParticipantConversationMessageImpl_ResponseAdapter {
  object ParticipantConversationMessage : Adapter<com.quavitro.conversation.sdk.fragment.ParticipantConversationMessage> {
    /**
     * Positions in this list are the when-branch numbers below. Reordering it without renumbering
     * them would store values in the wrong variables.
     */
    private val RESPONSE_NAMES: List<String> = listOf("messageId", "text", "createdAt", "author", "sentAs", "attachments")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.ParticipantConversationMessage {
      var _messageId: String? = null
      var _text: String? = null
      var _createdAt: java.util.Date? = null
      var _author: com.quavitro.conversation.sdk.fragment.ParticipantConversationMessage.Author? = null
      var _sentAs: com.quavitro.conversation.sdk.fragment.ParticipantConversationMessage.SentAs? = null
      var _attachments: List<com.quavitro.conversation.sdk.fragment.ParticipantConversationMessage.Attachment>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _messageId = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          // text uses the nullable wrapper, so a JSON null is accepted and kept as null. Because
          // the variable also starts as null, an absent key gives the same result and raises no
          // error.
          1 -> _text = com.apollographql.apollo.api.StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          // createdAt is looked up in customScalarAdapters under the DateTime scalar and typed as
          // java.util.Date. toJson uses the same lookup, so one registration serves both
          // directions.
          2 -> _createdAt = customScalarAdapters.responseAdapterFor<java.util.Date>(com.quavitro.conversation.sdk.type.DateTime.type).fromJson(reader, customScalarAdapters)
          // author and sentAs may be JSON null. When present, they are buffered so their adapters
          // can rewind.
          3 -> _author = Author.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 -> _sentAs = SentAs.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // attachments may be an empty array, which yields an empty list, but the key itself is
          // required.
          5 -> _attachments = Attachment.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only messageId, createdAt and attachments are required. For example, an object holding
      // messageId and createdAt alone throws for attachments, while a missing author, sentAs or
      // text just leaves those null.
      return com.quavitro.conversation.sdk.fragment.ParticipantConversationMessage(
        messageId = _messageId ?: throw MissingFieldErrors.missingFieldError(reader, "messageId"),
        text = _text,
        createdAt = _createdAt ?: throw MissingFieldErrors.missingFieldError(reader, "createdAt"),
        author = _author,
        sentAs = _sentAs,
        attachments = _attachments ?: throw MissingFieldErrors.missingFieldError(reader, "attachments"),
      )
    }

    /**
     * Writes all six names in a fixed order, even null ones: a null text, author or sentAs is
     * written as a JSON null rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.ParticipantConversationMessage) {
      writer.name("messageId")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.messageId)
      writer.name("text")
      com.apollographql.apollo.api.StringAdapter.nullable().toJson(writer, customScalarAdapters, value.text)
      writer.name("createdAt")
      customScalarAdapters.responseAdapterFor<java.util.Date>(com.quavitro.conversation.sdk.type.DateTime.type).toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("author")
      Author.obj(true).nullable().toJson(writer, customScalarAdapters, value.author)
      writer.name("sentAs")
      SentAs.obj(true).nullable().toJson(writer, customScalarAdapters, value.sentAs)
      writer.name("attachments")
      Attachment.obj(true).list().toJson(writer, customScalarAdapters, value.attachments)
    }
  }

  /**
   * Reads an author object twice: once for __typename, then in full for the
   * ConversationParticipant fragment.
   */
  object Author : Adapter<com.quavitro.conversation.sdk.fragment.ParticipantConversationMessage.Author> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.ParticipantConversationMessage.Author {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the object's first key so ConversationParticipant reads it from the start.
      // This relies on the buffering from obj(true) in the caller.
      reader.rewind()
      val _conversationParticipant = ConversationParticipantImpl_ResponseAdapter.ConversationParticipant.fromJson(reader, customScalarAdapters)
      // A missing __typename is only detected after the fragment has been parsed.
      return com.quavitro.conversation.sdk.fragment.ParticipantConversationMessage.Author(
        __typename = __typename ?: throw MissingFieldErrors.missingFieldError(reader, "__typename"),
        conversationParticipant = _conversationParticipant,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.ParticipantConversationMessage.Author) {
      writer.name("__typename")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object right after __typename, so the
      // caller's obj wrapper must have opened it.
      ConversationParticipantImpl_ResponseAdapter.ConversationParticipant.toJson(writer, customScalarAdapters, value.conversationParticipant)
    }
  }

  /**
   * Same shape as Author, for the sentAs field; both delegate to the ConversationParticipant
   * adapter.
   */
  object SentAs : Adapter<com.quavitro.conversation.sdk.fragment.ParticipantConversationMessage.SentAs> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.ParticipantConversationMessage.SentAs {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds for the same reason as in Author: the fragment adapter must see the whole sentAs
      // object.
      reader.rewind()
      val _conversationParticipant = ConversationParticipantImpl_ResponseAdapter.ConversationParticipant.fromJson(reader, customScalarAdapters)
      return com.quavitro.conversation.sdk.fragment.ParticipantConversationMessage.SentAs(
        __typename = __typename ?: throw MissingFieldErrors.missingFieldError(reader, "__typename"),
        conversationParticipant = _conversationParticipant,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.ParticipantConversationMessage.SentAs) {
      writer.name("__typename")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ConversationParticipantImpl_ResponseAdapter.ConversationParticipant.toJson(writer, customScalarAdapters, value.conversationParticipant)
    }
  }

  /**
   * Reads one element of attachments: its __typename, then the whole element through the
   * ParticipantConversationMessageAttachment fragment adapter.
   */
  object Attachment : Adapter<com.quavitro.conversation.sdk.fragment.ParticipantConversationMessage.Attachment> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.ParticipantConversationMessage.Attachment {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind, the fragment adapter would start after the keys already read and
      // would miss them.
      reader.rewind()
      val _participantConversationMessageAttachment = ParticipantConversationMessageAttachmentImpl_ResponseAdapter.ParticipantConversationMessageAttachment.fromJson(reader, customScalarAdapters)
      return com.quavitro.conversation.sdk.fragment.ParticipantConversationMessage.Attachment(
        __typename = __typename ?: throw MissingFieldErrors.missingFieldError(reader, "__typename"),
        participantConversationMessageAttachment = _participantConversationMessageAttachment,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.ParticipantConversationMessage.Attachment) {
      writer.name("__typename")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the attachment's fragment fields after __typename, in one object.
      ParticipantConversationMessageAttachmentImpl_ResponseAdapter.ParticipantConversationMessageAttachment.toJson(writer, customScalarAdapters, value.participantConversationMessageAttachment)
    }
  }
}
