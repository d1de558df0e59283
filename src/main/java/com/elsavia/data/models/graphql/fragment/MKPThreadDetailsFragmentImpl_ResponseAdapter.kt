/*
 * Converts thread-detail JSON into MKPThreadDetailsFragment objects and back, using Apollo's
 * JsonReader and JsonWriter. The outer adapter reads threadId, subject and messages in whatever
 * order the keys arrive. It passes subject to the Subject adapter and each array element to the
 * Message adapter. Those two nested adapters read only __typename, rewind to the start of the same
 * object, and hand the whole object to the subject or message fragment adapter, so each nested
 * object is read twice. Writing emits the same fields in a fixed order.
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

object MKPThreadDetailsFragmentImpl_ResponseAdapter {
  object MKPThreadDetailsFragment : Adapter<com.elsavia.data.models.graphql.fragment.MKPThreadDetailsFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.MKPThreadDetailsFragment {
      var threadId: String? = null
      var subject: com.elsavia.data.models.graphql.fragment.MKPThreadDetailsFragment.Subject? = null
      var messages: List<com.elsavia.data.models.graphql.fragment.MKPThreadDetailsFragment.Message>? = null
      while(true) {
        // selectName returns the position of the next matched key in RESPONSE_NAMES, so the branch
        // numbers must follow that list's order; any other result ends the loop.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> threadId = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object, which Subject.fromJson needs so that its rewind
          // can replay the same object for the fragment adapter.
          1 -> subject = Subject.obj(true).fromJson(reader, customScalarAdapters)
          // Every array element goes through the same buffered Message adapter, and list() keeps
          // the elements in array order.
          2 -> messages = Message.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A key that never appeared leaves its variable null, and missingField then fails the parse
      // naming that key, so all three fields are required.
      return com.elsavia.data.models.graphql.fragment.MKPThreadDetailsFragment(
        threadId = threadId ?: missingField(reader, "threadId"),
        subject = subject ?: missingField(reader, "subject"),
        messages = messages ?: missingField(reader, "messages")
      )
    }

    /**
     * Keys are written as threadId, subject, messages regardless of the order they were read in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.data.models.graphql.fragment.MKPThreadDetailsFragment) {
      writer.name("threadId")
      StringAdapter.toJson(writer, customScalarAdapters, value.threadId)
      writer.name("subject")
      Subject.obj(true).toJson(writer, customScalarAdapters, value.subject)
      writer.name("messages")
      Message.obj(true).list().toJson(writer, customScalarAdapters, value.messages)
    }

    /**
     * Positions in this list are the numbers matched in fromJson; reordering it without the
     * branches would store values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("threadId", "subject", "messages")
  }

  object Subject : Adapter<com.elsavia.data.models.graphql.fragment.MKPThreadDetailsFragment.Subject> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.MKPThreadDetailsFragment.Subject {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Going back to the start of this object lets the subject fragment adapter see every key,
      // including any that the loop above skipped.
      reader.rewind()
      val mKPThreadSubjectFragment = MKPThreadSubjectFragmentImpl_ResponseAdapter.MKPThreadSubjectFragment.fromJson(reader, customScalarAdapters)
      // __typename is checked only here, after the subject fragment has already been read, so a
      // missing type name fails after that parse.
      return com.elsavia.data.models.graphql.fragment.MKPThreadDetailsFragment.Subject(
        __typename = __typename ?: missingField(reader, "__typename"),
        mKPThreadSubjectFragment = mKPThreadSubjectFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: com.elsavia.data.models.graphql.fragment.MKPThreadDetailsFragment.Subject) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No key is written before this call, so the fragment adapter adds its own keys into the
      // same JSON object right after __typename.
      MKPThreadSubjectFragmentImpl_ResponseAdapter.MKPThreadSubjectFragment.toJson(writer,
          customScalarAdapters, value.mKPThreadSubjectFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  object Message : Adapter<com.elsavia.data.models.graphql.fragment.MKPThreadDetailsFragment.Message> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.MKPThreadDetailsFragment.Message {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same replay as in Subject: the message fragment adapter needs the whole object, not just
      // what follows __typename.
      reader.rewind()
      val mKPThreadMessageFragment =
          MKPThreadMessageFragmentImpl_ResponseAdapter.MKPThreadMessageFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.MKPThreadDetailsFragment.Message(
        __typename = __typename ?: missingField(reader, "__typename"),
        mKPThreadMessageFragment = mKPThreadMessageFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: com.elsavia.data.models.graphql.fragment.MKPThreadDetailsFragment.Message) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The message fragment's keys go into the same object as __typename, with no wrapping key.
      MKPThreadMessageFragmentImpl_ResponseAdapter.MKPThreadMessageFragment.toJson(writer,
          customScalarAdapters, value.mKPThreadMessageFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
