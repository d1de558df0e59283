/*
 * Converts a thread message and its attachment entries between JSON and the fragment model, in
 * both directions. The message adapter gathers five keys into nullable locals and then builds the
 * model. It hands the attachments array to the attachment adapter, wrapped as a list of buffered
 * objects. The attachment adapter reads only __typename, rewinds, and passes the same object to
 * the attachment-fragment adapter, so it relies on that buffering.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalDateTime
import elsavia.network.adapters.BLGLocalDateTimeAdapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object MarketPlaceThreadMessageFragmentImpl_ResponseAdapter {
  object MarketPlaceThreadMessageFragment: Adapter<com.elsavia.apollo.queries.fragment.MarketPlaceThreadMessageFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.MarketPlaceThreadMessageFragment {
      var _creationDate: BLGLocalDateTime? = null
      var _body: String? = null
      var _senderType: String? = null
      var _displayName: String? = null
      var _attachments: List<com.elsavia.apollo.queries.fragment.MarketPlaceThreadMessageFragment.Attachment>? = null
      // Each selectName result is a position in RESPONSE_NAMES, so these branches must stay in the
      // same order as that list. Any other result ends the loop. A repeated key overwrites its
      // earlier value, because every branch is a plain assignment.
      OUTER@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _creationDate = BLGLocalDateTimeAdapter.fromJson(reader, customScalarAdapters)
          1 -> _body = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _senderType = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each attachment object so that Attachment.fromJson can rewind it,
          // and list() applies that across the JSON array.
          4 -> _attachments = Attachment.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break@OUTER
        }
      }
      // missingField throws, so a single absent key among the five fails the whole message instead
      // of producing a partial model.
      return com.elsavia.apollo.queries.fragment.MarketPlaceThreadMessageFragment(
        creationDate = _creationDate ?: missingField(reader, "creationDate"),
        body = _body ?: missingField(reader, "body"),
        senderType = _senderType ?: missingField(reader, "senderType"),
        displayName = _displayName ?: missingField(reader, "displayName"),
        attachments = _attachments ?: missingField(reader, "attachments")
      )
    }

    /**
     * Only names and values are written here, with no beginObject or endObject, so the caller must
     * already have the enclosing object open.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.MarketPlaceThreadMessageFragment) {
      writer.name("creationDate")
      BLGLocalDateTimeAdapter.toJson(writer, customScalarAdapters, value.creationDate)
      writer.name("body")
      StringAdapter.toJson(writer, customScalarAdapters, value.body)
      writer.name("senderType")
      StringAdapter.toJson(writer, customScalarAdapters, value.senderType)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("attachments")
      Attachment.obj(true).list().toJson(writer, customScalarAdapters, value.attachments)
    }

    val RESPONSE_NAMES: List<String> = listOf("creationDate", "body", "senderType", "displayName", "attachments")
  }

  object Attachment: Adapter<com.elsavia.apollo.queries.fragment.MarketPlaceThreadMessageFragment.Attachment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.MarketPlaceThreadMessageFragment.Attachment {
      var __typename: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding goes back to the start of this object, so the fragment adapter reads every key
      // again, including __typename. Without it, the fragment would see only what is left after
      // the loop.
      reader.rewind()
      val marketPlaceThreadMessageAttachmentFragment = MarketPlaceThreadMessageAttachmentFragmentImpl_ResponseAdapter.MarketPlaceThreadMessageAttachmentFragment.fromJson(reader, customScalarAdapters)
      // __typename is checked only after the fragment has parsed, so a fragment error surfaces
      // before a missing __typename does.
      return com.elsavia.apollo.queries.fragment.MarketPlaceThreadMessageFragment.Attachment(
        __typename = __typename ?: missingField(reader, "__typename"),
        marketPlaceThreadMessageAttachmentFragment = marketPlaceThreadMessageAttachmentFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.MarketPlaceThreadMessageFragment.Attachment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's keys go into the same JSON object right after __typename, not under a key
      // of their own.
      MarketPlaceThreadMessageAttachmentFragmentImpl_ResponseAdapter.MarketPlaceThreadMessageAttachmentFragment.toJson(writer, customScalarAdapters, value.marketPlaceThreadMessageAttachmentFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
