/*
 * Parses the response of the category-by-slug query into SearchCategoryBySlugQuery.Data and
 * serializes it again. The top-level adapter takes only getSearchCategoryBySlug and passes its
 * object, buffered, to GetSearchCategoryBySlug. That adapter reads __typename first, then rewinds
 * so the search category fragment adapter can read the whole object from its start. Both toJson
 * methods write the same fields in the same order that fromJson reads them.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.SearchCategoryBySlugQuery
import com.elsavia.apollo.queries.fragment.SearchCategoryFragmentImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object SearchCategoryBySlugQuery_ResponseAdapter {
  public object Data : Adapter<SearchCategoryBySlugQuery.Data> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SearchCategoryBySlugQuery.Data {
      // Left null when the key is absent, so the missingField check at the return can detect it.
      var _getSearchCategoryBySlug: SearchCategoryBySlugQuery.GetSearchCategoryBySlug? = null
      // The loop stops at the first selectName result other than 0, once the object holds no more
      // wanted names.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The buffered object adapter keeps the nested object in memory, which makes the rewind
          // in GetSearchCategoryBySlug possible.
          0 -> _getSearchCategoryBySlug =
              GetSearchCategoryBySlug.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return SearchCategoryBySlugQuery.Data(
        getSearchCategoryBySlug = _getSearchCategoryBySlug ?: missingField(reader,
            "getSearchCategoryBySlug")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchCategoryBySlugQuery.Data,
    ) {
      writer.name("getSearchCategoryBySlug")
      GetSearchCategoryBySlug.obj(true).toJson(writer, customScalarAdapters,
          value.getSearchCategoryBySlug)
    }

    public val RESPONSE_NAMES: List<String> = listOf("getSearchCategoryBySlug")
  }

  /**
   * Reads each category object twice, once for __typename and once for the fragment, and needs a
   * buffered reader for that.
   */
  public object GetSearchCategoryBySlug : Adapter<SearchCategoryBySlugQuery.GetSearchCategoryBySlug> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SearchCategoryBySlugQuery.GetSearchCategoryBySlug {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // This runs only after rewind, so the fragment sees every field, including ones the typename
      // loop skipped.
      val searchCategoryFragment =
          SearchCategoryFragmentImpl_ResponseAdapter.SearchCategoryFragment.fromJson(reader,
          customScalarAdapters)
      // A response without __typename fails here, even when the fragment read succeeded.
      return SearchCategoryBySlugQuery.GetSearchCategoryBySlug(
        __typename = __typename ?: missingField(reader, "__typename"),
        searchCategoryFragment = searchCategoryFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchCategoryBySlugQuery.GetSearchCategoryBySlug,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the object that already holds __typename, because no extra
      // object is opened.
      SearchCategoryFragmentImpl_ResponseAdapter.SearchCategoryFragment.toJson(writer,
          customScalarAdapters, value.searchCategoryFragment)
    }

    public val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
