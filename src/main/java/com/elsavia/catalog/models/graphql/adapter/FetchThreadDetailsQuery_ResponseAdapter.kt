/*
 * Converts the JSON response of the thread details query into FetchThreadDetailsQuery models and
 * writes them back as JSON. Data reads one getThreadDetails object, which holds a thread id, a
 * Subject and a list of Message entries. Each Message carries a custom date-time scalar and a list
 * of Attachment entries. Subject reads __typename, then rewinds its buffered object so
 * ThreadSubjectFragmentImpl_ResponseAdapter can parse the fragment fields from the start. Every
 * reader gathers fields in arrival order into nullable locals and builds its model only once the
 * object ends, so a missing required field fails the whole parse.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.FetchThreadDetailsQuery
import com.elsavia.catalog.models.graphql.fragment.ThreadSubjectFragmentImpl_ResponseAdapter
import org.threeten.bp.LocalDateTime

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object FetchThreadDetailsQuery_ResponseAdapter {
  // Data
  object Data : Adapter<FetchThreadDetailsQuery.Data> {

    val RESPONSE_NAMES: List<String> = listOf(
      "getThreadDetails"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchThreadDetailsQuery.Data {
      var getThreadDetails: FetchThreadDetailsQuery.GetThreadDetails? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) streams the object without buffering, which is enough because
          // GetThreadDetails never rewinds.
          0 -> getThreadDetails = GetThreadDetails.obj(false).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return FetchThreadDetailsQuery.Data(
        getThreadDetails = getThreadDetails!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        FetchThreadDetailsQuery.Data) {
      writer.name("getThreadDetails")
      GetThreadDetails.obj(false).toJson(writer, customScalarAdapters,
          value.getThreadDetails)
    }
  }

  // GetThreadDetails
  object GetThreadDetails : Adapter<FetchThreadDetailsQuery.GetThreadDetails> {

    /**
     * Indices of this list drive the when branches in fromJson: 0 is threadId, 1 is subject, 2 is
     * messages.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "threadId",
      "subject",
      "messages"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchThreadDetailsQuery.GetThreadDetails {
      var threadId: String? = null
      var subject: FetchThreadDetailsQuery.Subject? = null
      var messages: List<FetchThreadDetailsQuery.Message>? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> threadId = StringAdapter.fromJson(reader, customScalarAdapters)
          // Subject is buffered with obj(true) because Subject.fromJson rewinds the reader to hand
          // the same object to the fragment adapter; a streaming reader could not go back.
          1 -> subject = Subject.obj(true).fromJson(reader, customScalarAdapters)
          // Message needs no rewind, so it streams; an empty messages array yields an empty list,
          // not null, and passes the !! check below.
          2 -> messages = Message.obj(false).list()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // If a key repeats, the last value read wins, since each branch simply overwrites its local.
      return FetchThreadDetailsQuery.GetThreadDetails(
        threadId = threadId!!,
        subject = subject!!,
        messages = messages!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        FetchThreadDetailsQuery.GetThreadDetails) {
      writer.name("threadId")
      StringAdapter.toJson(writer, customScalarAdapters, value.threadId)

      writer.name("subject")
      Subject.obj(true).toJson(writer, customScalarAdapters, value.subject)

      writer.name("messages")
      Message.obj(false).list()
          .toJson(writer, customScalarAdapters, value.messages)
    }
  }

  // Subject
  object Subject : Adapter<FetchThreadDetailsQuery.Subject> {

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchThreadDetailsQuery.Subject {
      var __typename: String? = null

      RESPONSE_NAMES@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@RESPONSE_NAMES
        }
      }
      // A Subject object without __typename stops here with IllegalStateException and never
      // reaches the fragment adapter.
      check(__typename != null) {
        "__typename was not found"
      }

      // Re-read the same object so the fragment adapter sees all fields
      reader.rewind()
      val threadSubjectFragment = ThreadSubjectFragmentImpl_ResponseAdapter.ThreadSubjectFragment.fromJson(reader, customScalarAdapters)

      return FetchThreadDetailsQuery.Subject(
        __typename = __typename!!,
        threadSubjectFragment = threadSubjectFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        FetchThreadDetailsQuery.Subject) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment fields go into the same object as __typename, so the written JSON has the flat
      // shape Subject.fromJson reads back.
      ThreadSubjectFragmentImpl_ResponseAdapter.ThreadSubjectFragment.toJson(writer, customScalarAdapters, value.threadSubjectFragment)
    }
  }

  // Message
  object Message : Adapter<FetchThreadDetailsQuery.Message> {

    val RESPONSE_NAMES: List<String> = listOf(
      "senderType",
      "displayName",
      "creationDate",
      "body",
      "attachments"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchThreadDetailsQuery.Message {
      var senderType: String? = null
      var displayName: String? = null
      // Typed with the threeten backport LocalDateTime; the generated scalar type with the same
      // simple name is spelled out in full below to avoid the clash.
      var creationDate: LocalDateTime? = null
      var body: String? = null
      var attachments: List<FetchThreadDetailsQuery.Attachment>? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> senderType = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          // The adapter is looked up from customScalarAdapters on each call, so the parsed date
          // format depends on the adapter registered for that scalar type.
          2 -> creationDate = customScalarAdapters.responseAdapterFor<LocalDateTime>(
              com.elsavia.catalog.models.graphql.type.LocalDateTime.type)
              .fromJson(reader, customScalarAdapters)
          3 -> body = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> attachments = Attachment.obj(false).list()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // All five fields are required; for example, a message whose JSON lacks body reaches body!!
      // as null and throws NullPointerException.
      return FetchThreadDetailsQuery.Message(
        senderType = senderType!!,
        displayName = displayName!!,
        creationDate = creationDate!!,
        body = body!!,
        attachments = attachments!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        FetchThreadDetailsQuery.Message) {
      writer.name("senderType")
      StringAdapter.toJson(writer, customScalarAdapters, value.senderType)

      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

      writer.name("creationDate")
      // Uses the same registered scalar adapter as fromJson, so a written creationDate can be read
      // back in the same form.
      customScalarAdapters.responseAdapterFor<LocalDateTime>(
          com.elsavia.catalog.models.graphql.type.LocalDateTime.type)
          .toJson(writer, customScalarAdapters, value.creationDate)

      writer.name("body")
      StringAdapter.toJson(writer, customScalarAdapters, value.body)

      writer.name("attachments")
      Attachment.obj(false).list()
          .toJson(writer, customScalarAdapters, value.attachments)
    }
  }

  // Attachment
  object Attachment : Adapter<FetchThreadDetailsQuery.Attachment> {

    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "size",
      "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchThreadDetailsQuery.Attachment {
      var id: String? = null
      var name: String? = null
      var size: Int? = null
      var url: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> size = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Fields may arrive in any order, for example url before id; the model is built only after
      // selectName finds no further listed name.
      return FetchThreadDetailsQuery.Attachment(
        id = id!!,
        name = name!!,
        size = size!!,
        url = url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        FetchThreadDetailsQuery.Attachment) {
      // toJson writes fields in list order, whatever order they were read in.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("size")
      IntAdapter.toJson(writer, customScalarAdapters, value.size)

      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
