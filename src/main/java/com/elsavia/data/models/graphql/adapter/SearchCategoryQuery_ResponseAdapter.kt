/*
 * Converts the getSearchCategories JSON array to and from SearchCategoryQuery.Data. Data reads the
 * array through list(), which applies GetSearchCategory to each element. For each element,
 * GetSearchCategory reads __typename, rewinds, and passes the whole object to the
 * AnyCategoryFragment adapter. Each element is wrapped with obj(true) so that it is buffered and
 * the rewind can replay it.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.SearchCategoryQuery
import com.elsavia.data.models.graphql.fragment.AnyCategoryFragmentImpl_ResponseAdapter

object SearchCategoryQuery_ResponseAdapter {
  object Data : Adapter<SearchCategoryQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "getSearchCategories"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchCategoryQuery.Data {
      var _getSearchCategories: List<SearchCategoryQuery.GetSearchCategory>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An empty JSON array produces an empty list, not null, so it passes the missingField
          // check below. Each element is buffered separately, so a rewind only replays the current
          // item.
          0 -> _getSearchCategories = GetSearchCategory.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only an absent key leaves the local null and makes missingField throw.
      return SearchCategoryQuery.Data(
        getSearchCategories = _getSearchCategories ?: missingField(reader, "getSearchCategories")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchCategoryQuery.Data) {
      writer.name("getSearchCategories")
      GetSearchCategory.obj(true).list().toJson(writer, customScalarAdapters, value.getSearchCategories)
    }
  }

  object GetSearchCategory : Adapter<SearchCategoryQuery.GetSearchCategory> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchCategoryQuery.GetSearchCategory {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind, the fragment adapter would start after the keys the loop already
      // consumed. Replaying works only because of the buffering added by obj(true) in Data.
      reader.rewind()
      val anyCategoryFragment = AnyCategoryFragmentImpl_ResponseAdapter.AnyCategoryFragment.fromJson(reader, customScalarAdapters)
      return SearchCategoryQuery.GetSearchCategory(
        __typename ?: missingField(reader, "__typename"),
        anyCategoryFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchCategoryQuery.GetSearchCategory) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields into the element object already opened by the obj wrapper,
      // following __typename.
      AnyCategoryFragmentImpl_ResponseAdapter.AnyCategoryFragment.toJson(writer, customScalarAdapters, value.anyCategoryFragment)
    }
  }
}
