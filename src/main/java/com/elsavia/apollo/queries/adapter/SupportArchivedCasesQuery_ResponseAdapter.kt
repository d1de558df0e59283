/*
 * Converts the archived support cases query response between JSON and Kotlin values. Data reads
 * the supportArchivedCases object through SupportArchivedCases, wrapped with obj(true) so that the
 * object is buffered. SupportArchivedCases first picks out __typename, then rewinds and hands the
 * same object to the fragment adapter, which reads the remaining fields. Writing follows the
 * reverse path: __typename goes first, then the fragment's fields go into the same JSON object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.SupportArchivedCasesQuery
import com.elsavia.apollo.queries.fragment.SupportArchivedCasesResultFragmentImpl_ResponseAdapter

object SupportArchivedCasesQuery_ResponseAdapter {
  object Data : Adapter<SupportArchivedCasesQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "supportArchivedCases"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SupportArchivedCasesQuery.Data {
      var _supportArchivedCases: SupportArchivedCasesQuery.SupportArchivedCases? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object before parsing it, and the rewind inside
          // SupportArchivedCases.fromJson relies on that buffer to replay the object.
          0 -> _supportArchivedCases = SupportArchivedCases.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return SupportArchivedCasesQuery.Data(
        supportArchivedCases = _supportArchivedCases ?: missingField(reader, "supportArchivedCases")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SupportArchivedCasesQuery.Data
    ) {
      writer.name("supportArchivedCases")
      SupportArchivedCases.obj(true).toJson(writer, customScalarAdapters, value.supportArchivedCases)
    }
  }

  /**
   * Holds the fragment's data alongside __typename, and both come from one JSON object rather than
   * from nested keys.
   */
  object SupportArchivedCases : Adapter<SupportArchivedCasesQuery.SupportArchivedCases> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SupportArchivedCasesQuery.SupportArchivedCases {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without rewinding, the fragment adapter would start after every name the loop has already
      // read and find nothing left to parse.
      reader.rewind()
      val supportArchivedCasesResultFragment =
          SupportArchivedCasesResultFragmentImpl_ResponseAdapter.SupportArchivedCasesResultFragment.fromJson(reader, customScalarAdapters)
      return SupportArchivedCasesQuery.SupportArchivedCases(
        supportArchivedCasesResultFragment =
            supportArchivedCasesResultFragment,
        __typename = __typename ?: missingField(reader, "__typename")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SupportArchivedCasesQuery.SupportArchivedCases
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written straight into the object that already holds __typename,
      // so the output gains no extra level of nesting.
      SupportArchivedCasesResultFragmentImpl_ResponseAdapter.SupportArchivedCasesResultFragment.toJson(writer, customScalarAdapters, value.supportArchivedCasesResultFragment)
    }
  }
}
