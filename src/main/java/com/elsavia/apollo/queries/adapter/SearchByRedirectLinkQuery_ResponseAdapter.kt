/*
 * Converts the JSON response of the redirect-link search query into SearchByRedirectLinkQuery.Data
 * and back. Data reads the one top-level field and hands its object to SearchByRedirectLink
 * through a buffered object adapter. That adapter takes __typename, rewinds, and lets the search
 * result fragment adapter read the same object again. toJson writes the typename and then the
 * fragment fields in the same order.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.SearchByRedirectLinkQuery
import com.elsavia.apollo.queries.fragment.SearchResultFragmentImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object SearchByRedirectLinkQuery_ResponseAdapter {
  public object Data : Adapter<SearchByRedirectLinkQuery.Data> {
    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): SearchByRedirectLinkQuery.Data {
      // Stays null unless the key appears in the response, so an absent field is caught by
      // missingField below.
      var _searchByRedirectLink: SearchByRedirectLinkQuery.SearchByRedirectLink? = null
      // selectName returns 0 for the one wanted name, and any other result ends the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which is what lets SearchByRedirectLink rewind
          // over it.
          0 -> _searchByRedirectLink =
              SearchByRedirectLink.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing field fails here with an error naming it, instead of building Data with a null.
      return SearchByRedirectLinkQuery.Data(
        searchByRedirectLink = _searchByRedirectLink ?: missingField(reader, "searchByRedirectLink")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchByRedirectLinkQuery.Data,
    ) {
      writer.name("searchByRedirectLink")
      SearchByRedirectLink.obj(true).toJson(writer, customScalarAdapters,
          value.searchByRedirectLink)
    }

    public val RESPONSE_NAMES: List<String> = listOf("searchByRedirectLink")
  }

  public object SearchByRedirectLink : Adapter<SearchByRedirectLinkQuery.SearchByRedirectLink> {
    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): SearchByRedirectLinkQuery.SearchByRedirectLink
        {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // This must run after rewind, or the fragment adapter would start where the typename loop
      // stopped and miss fields.
      val searchResultFragment = SearchResultFragmentImpl_ResponseAdapter.SearchResultFragment.fromJson(reader,
          customScalarAdapters)
      return SearchByRedirectLinkQuery.SearchByRedirectLink(
        __typename = __typename ?: missingField(reader, "__typename"),
        searchResultFragment = searchResultFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchByRedirectLinkQuery.SearchByRedirectLink,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No new object is opened here, so the fragment's fields are written beside __typename in
      // the same JSON object.
      SearchResultFragmentImpl_ResponseAdapter.SearchResultFragment.toJson(writer,
          customScalarAdapters, value.searchResultFragment)
    }

    public val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
