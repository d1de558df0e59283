/*
 * Maps the search categories query response, a list of category objects, into
 * SearchCategoryQuery.Data and back. Data reads getSearchCategories as a JSON array and applies
 * GetSearchCategory to each element through a buffered object adapter. Each element's __typename
 * is read, then the reader rewinds and the any-category fragment adapter reads that element again.
 * toJson writes the array back with the typename followed by the fragment fields for each element.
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
import com.elsavia.apollo.queries.SearchCategoryQuery
import com.elsavia.apollo.queries.fragment.AnyCategoryFragmentImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object SearchCategoryQuery_ResponseAdapter {
  public object Data : Adapter<SearchCategoryQuery.Data> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SearchCategoryQuery.Data {
      // Null until the key is read. An empty array yields an empty list, which passes the
      // missingField check.
      var _getSearchCategories: List<SearchCategoryQuery.GetSearchCategory>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() walks the array in order, and obj(true) buffers each element on its own so that
          // its rewind stays within that element.
          0 -> _getSearchCategories =
              GetSearchCategory.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // Only an absent getSearchCategories key fails here. The list keeps every element in its
      // array order.
      return SearchCategoryQuery.Data(
        getSearchCategories = _getSearchCategories ?: missingField(reader,
            "getSearchCategories")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchCategoryQuery.Data,
    ) {
      writer.name("getSearchCategories")
      // Serializes with the same list and object wrappers that fromJson uses, so each element
      // becomes its own JSON object.
      GetSearchCategory.obj(true).list().toJson(writer,
          customScalarAdapters, value.getSearchCategories)
    }

    public val RESPONSE_NAMES: List<String> = listOf("getSearchCategories")
  }

  /**
   * The typename loop and rewind run once per array element, never across elements.
   */
  public object GetSearchCategory : Adapter<SearchCategoryQuery.GetSearchCategory> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SearchCategoryQuery.GetSearchCategory {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // Reads the element again from its start, after the rewind above.
      val anyCategoryFragment =
          AnyCategoryFragmentImpl_ResponseAdapter.AnyCategoryFragment.fromJson(reader,
          customScalarAdapters)
      return SearchCategoryQuery.GetSearchCategory(
        __typename = __typename ?: missingField(reader, "__typename"),
        anyCategoryFragment = anyCategoryFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchCategoryQuery.GetSearchCategory,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AnyCategoryFragmentImpl_ResponseAdapter.AnyCategoryFragment.toJson(writer,
          customScalarAdapters, value.anyCategoryFragment)
    }

    /**
     * Only __typename is picked out by name here, and all other fields are read through the
     * fragment.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
