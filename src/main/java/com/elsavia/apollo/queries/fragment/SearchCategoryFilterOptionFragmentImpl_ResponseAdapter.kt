/*
 * Converts a category filter option between JSON and its model. All three fields are required.
 * They are read by name in any order and checked together once selectName finds no more listed
 * names.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object SearchCategoryFilterOptionFragmentImpl_ResponseAdapter {
  object SearchCategoryFilterOptionFragment : Adapter<com.elsavia.apollo.queries.fragment.SearchCategoryFilterOptionFragment> {
    /**
     * Index order here fixes the branch numbers in fromJson: slug 0, isSelected 1, name 2.
     */
    val RESPONSE_NAMES: List<String> = listOf("slug", "isSelected", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SearchCategoryFilterOptionFragment {
      var slug: String? = null
      var isSelected: Boolean? = null
      var name: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isSelected = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any missing field raises an error through missingField, checked slug first, then
      // isSelected, then name.
      return com.elsavia.apollo.queries.fragment.SearchCategoryFilterOptionFragment(
        slug = slug ?: missingField(reader, "slug"),
        isSelected = isSelected ?: missingField(reader, "isSelected"),
        name = name ?: missingField(reader, "name")
      )
    }

    /**
     * Writes the three fields in the same order as RESPONSE_NAMES into an object the caller must
     * already have opened, since no beginObject or endObject is written here.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SearchCategoryFilterOptionFragment,
    ) {
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)

      writer.name("isSelected")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSelected)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
