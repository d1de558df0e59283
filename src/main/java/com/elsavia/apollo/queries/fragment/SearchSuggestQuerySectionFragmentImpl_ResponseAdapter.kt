/*
 * Converts the suggested-queries section fragment between GraphQL JSON responses and Kotlin
 * objects through Apollo's Adapter interface. The section adapter reads the "suggestedQueries"
 * array and hands each element to the nested SuggestedQuery adapter. That adapter reads
 * __typename, then rewinds the reader so the item fragment adapter can parse the same JSON object.
 * Writing follows the same order, so the JSON produced has the shape the reader expects.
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

@Suppress(
  "NAME_SHADOWING",
  "NestedLambdaShadowedImplicitParameter",
  "RemoveRedundantQualifierName",
  "RedundantVisibilityModifier",
  "RemoveEmptyPrimaryConstructor",
  "RemoveExplicitSuperQualifier",
  "ClassName",
  "REDUNDANT_ELSE_IN_WHEN"
)
object SearchSuggestQuerySectionFragmentImpl_ResponseAdapter {
  object SearchSuggestQuerySectionFragment : Adapter<com.elsavia.apollo.queries.fragment.SearchSuggestQuerySectionFragment> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.elsavia.apollo.queries.fragment.SearchSuggestQuerySectionFragment {
      var _suggestedQueries_suggestedQueries: List<com.elsavia.apollo.queries.fragment.SearchSuggestQuerySectionFragment.SuggestedQuery>? = null
      while(true) {
        // selectName gives the key's index in RESPONSE_NAMES, so 0 means "suggestedQueries"; any
        // other result ends the loop.
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each array element, which lets the element adapter rewind within it;
          // list() applies that to every entry of the array.
          0 -> _suggestedQueries_suggestedQueries = SuggestedQuery.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent or null array goes to missingField instead of building a fragment with a null
      // list.
      if (_suggestedQueries_suggestedQueries == null) {
        missingField(reader, "suggestedQueries")
      }
      return com.elsavia.apollo.queries.fragment.SearchSuggestQuerySectionFragment(
        suggestedQueries = _suggestedQueries_suggestedQueries
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SearchSuggestQuerySectionFragment,
    ) {
      writer.name("suggestedQueries")
      // This uses the same buffered list composition as fromJson, so both directions handle each
      // element alike.
      SuggestedQuery.obj(true).list().toJson(writer, customScalarAdapters, value.suggestedQueries)
    }

    /**
     * A key's position here is the index that the when branch in fromJson matches.
     */
    val RESPONSE_NAMES: List<String> = listOf("suggestedQueries")
  }

  object SuggestedQuery : Adapter<com.elsavia.apollo.queries.fragment.SearchSuggestQuerySectionFragment.SuggestedQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SearchSuggestQuerySectionFragment.SuggestedQuery {
      var __typename: String? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The item fragment is read from the same object, so the reader goes back to its start
      reader.rewind()
      // The rewind above depends on the buffered reader that obj(true) supplies from the section
      // adapter.
      val searchSuggestQueryItemFragment =
          SearchSuggestQueryItemFragmentImpl_ResponseAdapter.SearchSuggestQueryItemFragment.fromJson(reader, customScalarAdapters)


      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.apollo.queries.fragment.SearchSuggestQuerySectionFragment.SuggestedQuery(
        __typename = __typename,
        searchSuggestQueryItemFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SearchSuggestQuerySectionFragment.SuggestedQuery,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The item fragment's fields go into the same JSON object after __typename, so no field name
      // is written for it.
      SearchSuggestQueryItemFragmentImpl_ResponseAdapter.SearchSuggestQueryItemFragment.toJson(writer, customScalarAdapters, value.searchSuggestQueryItemFragment)
    }

    /**
     * Only __typename is read by name here; all other keys are left for the item fragment adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
