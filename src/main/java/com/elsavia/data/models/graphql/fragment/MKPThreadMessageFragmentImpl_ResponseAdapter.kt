/*
 * Converts thread message fragments between GraphQL JSON and their models. The message adapter
 * reads the known names into nullable locals in any order and rejects the response if one stays
 * unset. It passes the attachments array to the Attachment adapter element by element through a
 * buffered object wrapper. The Attachment adapter reads __typename, then rewinds so the attachment
 * fragment adapter can parse the same object. Writing follows the same path in the listed field
 * order.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import org.threeten.bp.LocalDateTime

object MKPThreadMessageFragmentImpl_ResponseAdapter {
  // region Attachment

  object Attachment : Adapter<com.elsavia.data.models.graphql.fragment.MKPThreadMessageFragment.Attachment> {
    /**
     * Only __typename is read here, and every other attachment field is left to the nested
     * fragment adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.MKPThreadMessageFragment.Attachment {
      var __typename: String? = null

      // selectName yields the index of a wanted name, and any other result ends the loop, so a
      // repeated name just overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The nested fragment reads the same object again from the start
      reader.rewind()
      val mKPThreadMessageAttachmentFragment =
          MKPThreadMessageAttachmentFragmentImpl_ResponseAdapter.MKPThreadMessageAttachmentFragment.fromJson(reader, customScalarAdapters)

      // The check runs only after the fragment is parsed, so a fragment error surfaces first;
      // missingField never returns, which lets __typename pass below as non-null.
      if (__typename == null) missingField(reader, "__typename")

      return com.elsavia.data.models.graphql.fragment.MKPThreadMessageFragment.Attachment(__typename, mKPThreadMessageAttachmentFragment)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.MKPThreadMessageFragment.Attachment
    ) {
      // There is no beginObject here because the enclosing obj wrapper opens the object, so
      // __typename and the fragment's fields land in one flat JSON object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      MKPThreadMessageAttachmentFragmentImpl_ResponseAdapter.MKPThreadMessageAttachmentFragment.toJson(writer, customScalarAdapters,
          value.mKPThreadMessageAttachmentFragment)
    }
  }

  // endregion

  // region MKPThreadMessageFragment

  object MKPThreadMessageFragment : Adapter<com.elsavia.data.models.graphql.fragment.MKPThreadMessageFragment> {
    /**
     * Each name's position is the branch number in fromJson's when, so a reorder here must be
     * matched there.
     */
    val RESPONSE_NAMES: List<String> = listOf("creationDate", "body", "senderType", "displayName",
        "attachments")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.MKPThreadMessageFragment {
      var creationDate: LocalDateTime? = null
      var body: String? = null
      var senderType: String? = null
      var displayName: String? = null
      var attachments: List<com.elsavia.data.models.graphql.fragment.MKPThreadMessageFragment.Attachment>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The date's string format is decided by whatever adapter is registered for the schema's
          // LocalDateTime scalar, not here.
          0 -> creationDate = customScalarAdapters.responseAdapterFor<LocalDateTime>(com.elsavia.data.models.graphql.type.LocalDateTime.type).fromJson(reader, customScalarAdapters)
          1 -> body = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> senderType = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each element so the Attachment adapter can rewind within it, and
          // list() maps the JSON array element by element.
          4 -> attachments = Attachment.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each check throws for an absent field, so a response lacking, say, displayName fails as a
      // whole rather than giving a partial message.
      if (creationDate == null) missingField(reader, "creationDate")
      if (body == null) missingField(reader, "body")
      if (senderType == null) missingField(reader, "senderType")
      if (displayName == null) missingField(reader, "displayName")
      if (attachments == null) missingField(reader, "attachments")

      return com.elsavia.data.models.graphql.fragment.MKPThreadMessageFragment(creationDate, body, senderType, displayName,
          attachments)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.MKPThreadMessageFragment
    ) {
      writer.name("creationDate")
      customScalarAdapters.responseAdapterFor<LocalDateTime>(com.elsavia.data.models.graphql.type.LocalDateTime.type).toJson(writer, customScalarAdapters, value.creationDate)

      writer.name("body")
      StringAdapter.toJson(writer, customScalarAdapters, value.body)

      writer.name("senderType")
      StringAdapter.toJson(writer, customScalarAdapters, value.senderType)

      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

      writer.name("attachments")
      Attachment.obj(true).list().toJson(writer, customScalarAdapters,
          value.attachments)
    }
  }

  // endregion
}
