/*
 * Converts a ResumeChatbotThreadQuery response between JSON and Kotlin in two layers. Data holds
 * one required field, "resumeChatbotThread", whose object is parsed by the nested
 * ResumeChatbotThread adapter. That nested adapter reads five optional fields, two of them
 * timestamps decoded by BLGOffsetDateTimeAdapter. Both adapters rely on obj() to open and close
 * the inner JSON object. Data itself reads and writes only its key inside an object the caller
 * manages.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.nullable
import elsavia.network.adapters.BLGOffsetDateTime
import elsavia.network.adapters.BLGOffsetDateTimeAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.ResumeChatbotThreadQuery

object ResumeChatbotThreadQuery_ResponseAdapter {
  object Data : Adapter<ResumeChatbotThreadQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("resumeChatbotThread")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ResumeChatbotThreadQuery.Data {
      var _resumeChatbotThread: ResumeChatbotThreadQuery.ResumeChatbotThread? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() brackets the nested adapter with the object's opening and closing, which
          // ResumeChatbotThread.fromJson does not do itself.
          0 -> _resumeChatbotThread =
              ResumeChatbotThread.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      val resumeChatbotThread_ = _resumeChatbotThread
      if (resumeChatbotThread_ == null) {
        // Only the outer thread object is required here. Its five inner fields may each be null.
        missingField(reader, "resumeChatbotThread")
      }
      return ResumeChatbotThreadQuery.Data(resumeChatbotThread = resumeChatbotThread_)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ResumeChatbotThreadQuery.Data
    ) {
      writer.name("resumeChatbotThread")
      ResumeChatbotThread.obj().toJson(writer, customScalarAdapters,
          value.resumeChatbotThread)
    }
  }

  /**
   * Handles the fields inside the resumeChatbotThread object. Every field is nullable, so a
   * missing or null key yields null instead of an error.
   */
  object ResumeChatbotThread : Adapter<ResumeChatbotThreadQuery.ResumeChatbotThread> {
    /**
     * The order of this list fixes the branch numbers below. For example, the key "summary" sits
     * at index 3, so it lands in branch 3 and sets _summary.
     */
    val RESPONSE_NAMES: List<String> = listOf("assistantId", "beginStreamDate",
        "endStreamDate", "summary", "threadId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ResumeChatbotThreadQuery.ResumeChatbotThread {
      var _assistantId: String? = null
      var _beginStreamDate: BLGOffsetDateTime? = null
      var _endStreamDate: BLGOffsetDateTime? = null
      var _summary: String? = null
      var _threadId: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _assistantId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null become a Kotlin null instead of being passed to the date
          // adapter.
          1 -> _beginStreamDate = BLGOffsetDateTimeAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          2 -> _endStreamDate = BLGOffsetDateTimeAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          3 -> _summary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _threadId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // No missingField check is made in this adapter, so keys that never appeared are passed as
      // null.
      return ResumeChatbotThreadQuery.ResumeChatbotThread(assistantId = _assistantId,
          beginStreamDate = _beginStreamDate, endStreamDate = _endStreamDate, summary = _summary,
          threadId = _threadId)
    }

    /**
     * All five keys are always written, and null values are emitted as JSON null rather than
     * omitted.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ResumeChatbotThreadQuery.ResumeChatbotThread
    ) {
      writer.name("assistantId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.assistantId)
      writer.name("beginStreamDate")
      // This must use the same nullable() wrapper as in fromJson so that a null date round-trips
      // as JSON null.
      BLGOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.beginStreamDate)
      writer.name("endStreamDate")
      BLGOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.endStreamDate)
      writer.name("summary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.summary)
      writer.name("threadId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.threadId)
    }
  }
}
