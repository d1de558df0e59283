/*
 * Converts the JSON object for getSearchCategoryBySlug to and from SearchCategoryBySlugQuery.Data.
 * Data reads the one top-level key and hands its object to GetSearchCategoryBySlug. That adapter
 * reads __typename, rewinds the reader, and lets the SearchCategoryFragment adapter read the same
 * object again. The rewind only works because Data wraps the nested adapter with obj(true), which
 * buffers the whole object so it can be replayed.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.SearchCategoryBySlugQuery
import com.elsavia.data.models.graphql.fragment.SearchCategoryFragmentImpl_ResponseAdapter

object SearchCategoryBySlugQuery_ResponseAdapter {
  object Data : Adapter<SearchCategoryBySlugQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "getSearchCategoryBySlug"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchCategoryBySlugQuery.Data {
      var _getSearchCategoryBySlug: SearchCategoryBySlugQuery.GetSearchCategoryBySlug? = null
      while (true) {
        // selectName yields 0 only for getSearchCategoryBySlug, and any other result ends the
        // loop. If the key appears twice, the later value overwrites the earlier one.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _getSearchCategoryBySlug = GetSearchCategoryBySlug.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never matched, the local stays null and missingField throws, so Data is never
      // built without this field.
      return SearchCategoryBySlugQuery.Data(
        getSearchCategoryBySlug = _getSearchCategoryBySlug ?: missingField(reader, "getSearchCategoryBySlug")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchCategoryBySlugQuery.Data) {
      writer.name("getSearchCategoryBySlug")
      GetSearchCategoryBySlug.obj(true).toJson(writer, customScalarAdapters, value.getSearchCategoryBySlug)
    }
  }

  object GetSearchCategoryBySlug : Adapter<SearchCategoryBySlugQuery.GetSearchCategoryBySlug> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchCategoryBySlugQuery.GetSearchCategoryBySlug {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop above has already walked past the object's keys. Rewinding returns to the
      // object's start so the fragment adapter sees every field, __typename included.
      reader.rewind()
      val searchCategoryFragment = SearchCategoryFragmentImpl_ResponseAdapter.SearchCategoryFragment.fromJson(reader, customScalarAdapters)
      return SearchCategoryBySlugQuery.GetSearchCategoryBySlug(
        __typename ?: missingField(reader, "__typename"),
        searchCategoryFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchCategoryBySlugQuery.GetSearchCategoryBySlug) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object right after __typename. The opening and
      // closing of that object come from the obj wrapper used in Data.
      SearchCategoryFragmentImpl_ResponseAdapter.SearchCategoryFragment.toJson(writer, customScalarAdapters, value.searchCategoryFragment)
    }
  }
}
