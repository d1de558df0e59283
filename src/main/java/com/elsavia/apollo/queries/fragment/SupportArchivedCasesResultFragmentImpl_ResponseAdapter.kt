/*
 * Converts the archived-cases fragment between JSON and Kotlin objects for Apollo's generated
 * parsing. The outer adapter reads the "cases" array and hands each element to the Case adapter
 * through a buffered object wrapper. Case reads "__typename", rewinds, and lets the support case
 * fragment adapter parse the same element into its own object. Writing follows the same path in
 * reverse, with the wrapper opening and closing each JSON object.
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

@Suppress("RemoveRedundantQualifierName", "WildcardImport")
object SupportArchivedCasesResultFragmentImpl_ResponseAdapter {
  object SupportArchivedCasesResultFragment: Adapter<com.elsavia.apollo.queries.fragment.SupportArchivedCasesResultFragment> {
    /**
     * selectName returns an index into this list, so branch 0 means "cases".
     */
    val RESPONSE_NAMES: List<String> = listOf("cases")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SupportArchivedCasesResultFragment {
      var cases: List<com.elsavia.apollo.queries.fragment.SupportArchivedCasesResultFragment.Case>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so that the rewind inside Case can reread it, and
          // list() maps the JSON array one element at a time.
          0 -> cases =
              Case.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response has no "cases" key, the variable stays null and missingField raises an
      // error instead of building an object.
      return com.elsavia.apollo.queries.fragment.SupportArchivedCasesResultFragment(
          cases = cases ?: missingField(reader, "cases")
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.SupportArchivedCasesResultFragment
    ) {
      writer.name("cases")
      Case.obj(true).list().toJson(writer, customScalarAdapters, value.cases)
    }
  }

  object Case: Adapter<com.elsavia.apollo.queries.fragment.SupportArchivedCasesResultFragment.Case> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SupportArchivedCasesResultFragment.Case {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start.
      reader.rewind()
      // This parse starts from the rewound element, so the fragment adapter sees every field,
      // "__typename" included.
      val supportCaseFragment = SupportCaseFragmentImpl_ResponseAdapter.SupportCaseFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.apollo.queries.fragment.SupportArchivedCasesResultFragment.Case(
          __typename = __typename ?: missingField(reader, "__typename"),
          supportCaseFragment = supportCaseFragment
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.SupportArchivedCasesResultFragment.Case
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written here because the fragment's fields go into the same JSON object as
      // "__typename", which the obj wrapper in the caller opened.
      SupportCaseFragmentImpl_ResponseAdapter.SupportCaseFragment.toJson(writer, customScalarAdapters, value.supportCaseFragment)
    }
  }
}
