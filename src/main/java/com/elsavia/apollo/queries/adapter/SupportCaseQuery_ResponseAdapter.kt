/*
 * Parses and writes the JSON response of SupportCaseQuery. Data reads the top-level supportCase
 * object through SupportCase. SupportCase reads __typename, then rewinds so the fragment adapter
 * can read the same object's fields again. Writing mirrors this: it emits supportCase, then
 * __typename followed by the fragment's fields in the same object. Each read fails through
 * missingField when a required field is absent.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.SupportCaseQuery
import com.elsavia.apollo.queries.fragment.SupportCaseFragmentImpl_ResponseAdapter

object SupportCaseQuery_ResponseAdapter {
  object Data : Adapter<SupportCaseQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
    SupportCaseQuery.Data {
      var supportCase: SupportCaseQuery.SupportCase? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which the rewind inside SupportCase.fromJson
          // relies on to return to the object's start.
          0 -> supportCase = SupportCase.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      if (supportCase == null) {
        // missingField throws, so a response lacking supportCase never reaches the constructor
        // with a null value.
        missingField(reader, "supportCase")
      }
      return SupportCaseQuery.Data(
        supportCase = supportCase
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SupportCaseQuery.Data
    ): Unit {
      writer.name("supportCase")
      SupportCase.obj(true).toJson(writer, customScalarAdapters,
          value.supportCase)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "supportCase"
    )
  }

  object SupportCase : Adapter<SupportCaseQuery.SupportCase> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
    SupportCaseQuery.SupportCase {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so the fragment adapter reads this object from its first field, whatever point the
      // __typename loop stopped at.
      reader.rewind()
      val supportCaseFragment =
          SupportCaseFragmentImpl_ResponseAdapter.SupportCaseFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return SupportCaseQuery.SupportCase(
        __typename = __typename,
        supportCaseFragment = supportCaseFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SupportCaseQuery.SupportCase
    ): Unit {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object, right after __typename, rather than into a
      // nested one.
      SupportCaseFragmentImpl_ResponseAdapter.SupportCaseFragment.toJson(writer,
          customScalarAdapters, value.supportCaseFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }
}
