/*
 * Converts the getDurabLifeSupportCases response between JSON and
 * GetDurabLifeSupportCasesQuery.Data. Data reads the top-level array and passes each element to
 * GetDurabLifeSupportCase, wrapped by obj(true) so that each element object is buffered. That
 * adapter reads __typename, rewinds, and lets the DurabLifeSupportCaseFragment adapter read the
 * same object again. Writing retraces the same path, and each adapter emits only names and values.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.GetDurabLifeSupportCasesQuery
import com.elsavia.apollo.queries.fragment.DurabLifeSupportCaseFragmentImpl_ResponseAdapter

object GetDurabLifeSupportCasesQuery_ResponseAdapter {
  object Data : Adapter<GetDurabLifeSupportCasesQuery.Data> {
    /**
     * selectName returns the position of the next field name in this list, so 0 stands for
     * getDurabLifeSupportCases.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "getDurabLifeSupportCases",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDurabLifeSupportCasesQuery.Data {
      // Stays null if the field never appears, and the return then turns that into an error.
      var getDurabLifeSupportCases: List<GetDurabLifeSupportCasesQuery.GetDurabLifeSupportCase>? = null
        while (true) {
          var nextName = reader.selectName(RESPONSE_NAMES)

          // Any result other than 0 ends the loop, because this list has a single entry.
          if (nextName != 0) {
            break
          }

          // list() reads a JSON array and obj(true) buffers each element, which the rewind inside
          // GetDurabLifeSupportCase.fromJson relies on. An empty array gives an empty list, not an
          // error.
          getDurabLifeSupportCases = GetDurabLifeSupportCase.obj(true).list().fromJson(
            reader = reader,
            customScalarAdapters = customScalarAdapters
          )
        }
      return GetDurabLifeSupportCasesQuery.Data(
        getDurabLifeSupportCases = getDurabLifeSupportCases ?: missingField(reader, "getDurabLifeSupportCases"))
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDurabLifeSupportCasesQuery.Data) {
      writer.name("getDurabLifeSupportCases")
      GetDurabLifeSupportCase.obj(true).list().toJson(
        writer = writer,
        customScalarAdapters = customScalarAdapters,
        value = value.getDurabLifeSupportCases
      )

    }
  }

  object GetDurabLifeSupportCase : Adapter<GetDurabLifeSupportCasesQuery.GetDurabLifeSupportCase> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * Reads the element in two passes: the loop picks out __typename, then the fragment adapter
     * reads the whole object again, including fields the loop skipped.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDurabLifeSupportCasesQuery.GetDurabLifeSupportCase {
      var __typename: String? = null
      while (true) {
        var nextName = reader.selectName(RESPONSE_NAMES)

        if (nextName != 0) {
          break
        }

        __typename = StringAdapter.fromJson(
          reader = reader,
          customScalarAdapters = customScalarAdapters
        )

      }
      // The fragment adapter reads the same object again
      reader.rewind()
      val durabLifeSupportCaseFragment = DurabLifeSupportCaseFragmentImpl_ResponseAdapter.DurabLifeSupportCaseFragment.fromJson(reader, customScalarAdapters)
      // __typename is checked only after the fragment has parsed, so a missing __typename fails
      // after the fragment adapter has already run.
      return GetDurabLifeSupportCasesQuery.GetDurabLifeSupportCase(
        __typename = __typename ?: missingField(reader, "__typename"),

        durabLifeSupportCaseFragment = durabLifeSupportCaseFragment)
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDurabLifeSupportCasesQuery.GetDurabLifeSupportCase) {
      writer.name("__typename")
      StringAdapter.toJson(
        writer = writer,
        customScalarAdapters = customScalarAdapters,
        value = value.__typename
      )

      // The fragment's fields go to the same writer right after __typename, mirroring the second
      // read pass in fromJson.
      DurabLifeSupportCaseFragmentImpl_ResponseAdapter.DurabLifeSupportCaseFragment.toJson(writer, customScalarAdapters, value.durabLifeSupportCaseFragment)
    }
  }
}
