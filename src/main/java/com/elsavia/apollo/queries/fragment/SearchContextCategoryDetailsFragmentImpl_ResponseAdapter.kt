/*
 * Converts category details between JSON and the model. The outer adapter reads the category
 * string and an array of hierarchy entries. Each entry is parsed by the Hierarchy adapter, which
 * reads the type name and then rewinds to hand the whole entry to the category fragment adapter.
 * Writing follows the same order: the category, then the array, with each entry's fragment fields
 * merged beside its type name. Both adapters assume the caller has already opened the enclosing
 * JSON object.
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

object SearchContextCategoryDetailsFragmentImpl_ResponseAdapter {
  object Hierarchy : Adapter<com.elsavia.apollo.queries.fragment.SearchContextCategoryDetailsFragment.Hierarchy> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SearchContextCategoryDetailsFragment.Hierarchy {
      var __typename: String? = null
      // Only a key matching index 0 is handled here. Any other result ends the loop, and the
      // rewind afterwards lets the fragment adapter see every key of the entry.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // The embedded fragment reads the same object again from the start
      reader.rewind()
      val searchCategoryFragment = SearchCategoryFragmentImpl_ResponseAdapter.SearchCategoryFragment.fromJson(reader, customScalarAdapters)
      val hierarchy = com.elsavia.apollo.queries.fragment.SearchContextCategoryDetailsFragment.Hierarchy(
        __typename = __typename ?: missingField(reader, "__typename"),
        searchCategoryFragment = searchCategoryFragment
      )
      return hierarchy
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.apollo.queries.fragment.SearchContextCategoryDetailsFragment.Hierarchy) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SearchCategoryFragmentImpl_ResponseAdapter.SearchCategoryFragment.toJson(writer, customScalarAdapters, value.searchCategoryFragment)
    }
  }

  object SearchContextCategoryDetailsFragment : Adapter<com.elsavia.apollo.queries.fragment.SearchContextCategoryDetailsFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SearchContextCategoryDetailsFragment {
      var category: String? = null
      var hierarchy: List<com.elsavia.apollo.queries.fragment.SearchContextCategoryDetailsFragment.Hierarchy>? = null
      // Keys are handled by their position in RESPONSE_NAMES. For example, with the input
      // "category" then "hierarchy", selectName gives 0 and then 1. The next call returns neither,
      // so the loop breaks. Because the loop assigns by index, reordering that list would send
      // each value to the wrong field.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> category = StringAdapter.fromJson(reader, customScalarAdapters)
          // The true argument buffers each array element, so the rewind inside the Hierarchy
          // adapter can re-read it. An empty array yields an empty list, not a missing field.
          1 -> hierarchy = Hierarchy.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val searchContextCategoryDetailsFragment = com.elsavia.apollo.queries.fragment.SearchContextCategoryDetailsFragment(
        category = category ?: missingField(reader, "category"),
        hierarchy = hierarchy ?: missingField(reader, "hierarchy")
      )
      return searchContextCategoryDetailsFragment
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.apollo.queries.fragment.SearchContextCategoryDetailsFragment) {
      writer.name("category")
      StringAdapter.toJson(writer, customScalarAdapters, value.category)
      writer.name("hierarchy")
      Hierarchy.obj(true).list().toJson(writer, customScalarAdapters, value.hierarchy)
    }

    /**
     * This list is declared after the methods, but it is set up when the object initialises, so it
     * is ready before fromJson first runs.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "category",
      "hierarchy"
    )
  }
}
