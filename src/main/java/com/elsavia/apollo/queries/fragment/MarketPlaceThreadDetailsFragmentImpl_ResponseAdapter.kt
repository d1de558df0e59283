/*
 * Converts the thread details fragment between JSON and its Kotlin data class, in both directions.
 * The outer adapter reads threadId, a subject object and a list of message objects, handing
 * subject and each message to the nested Subject and Message adapters. Each of those reads
 * __typename, rewinds, and passes the same object to the separate subject or message fragment
 * adapter. Wrapping them with obj(true) buffers each nested object so that rewind works. A
 * required field left unread ends parsing through missingField.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
        "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
        "RedundantExplicitType", "LocalVariableType", "UNCHECKED_CAST", "IMPLICIT_NOTHING_TYPE_ARGUMENT_IN_RETURN_POSITION")
object MarketPlaceThreadDetailsFragmentImpl_ResponseAdapter {
  object MarketPlaceThreadDetailsFragment : Adapter<com.elsavia.apollo.queries.fragment.MarketPlaceThreadDetailsFragment> {
    /**
     * Order fixes the index that selectName returns: threadId is 0, subject 1, messages 2,
     * matching the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("threadId", "subject", "messages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.MarketPlaceThreadDetailsFragment {
      var threadId: String? = null
      var subject: com.elsavia.apollo.queries.fragment.MarketPlaceThreadDetailsFragment.Subject?
          = null
      var messages: List<com.elsavia.apollo.queries.fragment.MarketPlaceThreadDetailsFragment.Message>? = null
      // selectName skips names not in the list and returns -1 once the object has no more names,
      // which breaks the loop; a repeated name overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> threadId = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole subject object, which Subject.fromJson needs because it
          // rewinds and reads that object twice.
          1 -> subject = Subject.obj(true).fromJson(reader, customScalarAdapters)
          // Each array element is buffered and parsed by Message, and list() keeps the elements in
          // array order.
          2 -> messages = Message.obj(
              true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField never returns, so past these checks all three values are smart-cast to
      // non-null; the checks run in this order, so with threadId and subject both absent the error
      // names threadId.
      if (threadId == null) {
        missingField(reader, "threadId")
      }
      if (subject == null) {
        missingField(reader, "subject")
      }
      if (messages == null) {
        missingField(reader, "messages")
      }
      return com.elsavia.apollo.queries.fragment.MarketPlaceThreadDetailsFragment(
        threadId = threadId,
        subject = subject,
        messages = messages
      )
    }

    /**
     * Only names and values are written here; the braces of the object come from whatever wraps
     * this adapter, as on the reading side.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.MarketPlaceThreadDetailsFragment
    ) {
      writer.name("threadId")
      StringAdapter.toJson(writer, customScalarAdapters, value.threadId)

      writer.name("subject")
      Subject.obj(true).toJson(writer, customScalarAdapters, value.subject)

      writer.name("messages")
      Message.obj(true).list().toJson(writer, customScalarAdapters,
          value.messages)
    }
  }

  object Subject : Adapter<com.elsavia.apollo.queries.fragment.MarketPlaceThreadDetailsFragment.Subject> {
    /**
     * Only __typename is read in the first pass; every other name is skipped and left for the
     * subject fragment adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.MarketPlaceThreadDetailsFragment.Subject {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment adapter reads the same object again from its start
      reader.rewind()
      val marketPlaceThreadSubjectFragment =
          MarketPlaceThreadSubjectFragmentImpl_ResponseAdapter.MarketPlaceThreadSubjectFragment.fromJson(reader, customScalarAdapters)
      // Checked after the nested fragment parse, so an error inside the subject fragment surfaces
      // before a missing __typename.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.apollo.queries.fragment.MarketPlaceThreadDetailsFragment.Subject(
        __typename = __typename,
        marketPlaceThreadSubjectFragment = marketPlaceThreadSubjectFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.MarketPlaceThreadDetailsFragment.Subject
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The subject fragment's fields go into the same JSON object right after __typename, not
      // under a key of their own, mirroring how fromJson reads both from one object.
      MarketPlaceThreadSubjectFragmentImpl_ResponseAdapter.MarketPlaceThreadSubjectFragment.toJson(writer, customScalarAdapters, value.marketPlaceThreadSubjectFragment)
    }
  }

  object Message : Adapter<com.elsavia.apollo.queries.fragment.MarketPlaceThreadDetailsFragment.Message> {
    /**
     * Same two-pass read as Subject: __typename first, then the message fragment from the rewound
     * object.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.MarketPlaceThreadDetailsFragment.Message {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment adapter reads the same object again from its start
      reader.rewind()
      val marketPlaceThreadMessageFragment =
          MarketPlaceThreadMessageFragmentImpl_ResponseAdapter.MarketPlaceThreadMessageFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.apollo.queries.fragment.MarketPlaceThreadDetailsFragment.Message(
        __typename = __typename,
        marketPlaceThreadMessageFragment = marketPlaceThreadMessageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.MarketPlaceThreadDetailsFragment.Message
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Message fragment fields are flattened into this object after __typename, as in Subject.
      MarketPlaceThreadMessageFragmentImpl_ResponseAdapter.MarketPlaceThreadMessageFragment.toJson(writer, customScalarAdapters, value.marketPlaceThreadMessageFragment)
    }
  }
}
