/*
 * Converts the universe fragment between JSON and its Kotlin data class. The outer adapter reads
 * fields by name into locals and rejects a response that lacks any required field. It passes each
 * subCategories element to the nested SubCategory adapter through a buffered list. That adapter
 * reads __typename, rewinds, and lets the category fragment adapter parse the same object, so both
 * views share one JSON object; writing puts both into one object the same way.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object SearchUniverseFragmentImpl_ResponseAdapter {
  object SearchUniverseFragment : Adapter<com.elsavia.data.models.graphql.fragment.SearchUniverseFragment> {
    /**
     * Order matters: selectName returns the index in this list, which the when branches in
     * fromJson match.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "imageUrl",
      "label",
      "siteUrlPathSlug",
      "subCategories"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.SearchUniverseFragment {
      // Locals start null so that absence can be detected after the loop; imageUrl alone may stay
      // null.
      var id: String? = null
      var imageUrl: String? = null
      var label: String? = null
      var siteUrlPathSlug: String? = null
      var subCategories: List<com.elsavia.data.models.graphql.fragment.SearchUniverseFragment.SubCategory>? = null
      // Fields may arrive in any order; the loop ends once selectName yields no index in 0..4.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> siteUrlPathSlug = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each element so SubCategory.fromJson can rewind it; list() reads the
          // JSON array.
          4 -> subCategories = SubCategory.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField never returns, which lets the constructor below take these locals as non-null
      // Strings.
      if (id == null) {
        missingField(reader, "id")
      }
      if (label == null) {
        missingField(reader, "label")
      }
      if (siteUrlPathSlug == null) {
        missingField(reader, "siteUrlPathSlug")
      }
      if (subCategories == null) {
        missingField(reader, "subCategories")
      }
      return com.elsavia.data.models.graphql.fragment.SearchUniverseFragment(
        id = id,
        imageUrl = imageUrl,
        label = label,
        siteUrlPathSlug = siteUrlPathSlug,
        subCategories = subCategories
      )
    }

    /**
     * Writes field names and values only; opening and closing the enclosing object is left to the
     * caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: com.elsavia.data.models.graphql.fragment.SearchUniverseFragment) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("imageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("siteUrlPathSlug")
      StringAdapter.toJson(writer, customScalarAdapters, value.siteUrlPathSlug)
      writer.name("subCategories")
      SubCategory.obj(true).list().toJson(writer, customScalarAdapters, value.subCategories)
    }
  }

  object SubCategory : Adapter<com.elsavia.data.models.graphql.fragment.SearchUniverseFragment.SubCategory> {
    /**
     * Only __typename is named here; the category fragment's own fields are read after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.SearchUniverseFragment.SubCategory {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from its start.
      reader.rewind()
      // Errors from this parse surface before a missing __typename is reported, since that check
      // comes afterwards.
      val searchCategoryFragment = SearchCategoryFragmentImpl_ResponseAdapter.SearchCategoryFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.SearchUniverseFragment.SubCategory(
        __typename = __typename,
        searchCategoryFragment = searchCategoryFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: com.elsavia.data.models.graphql.fragment.SearchUniverseFragment.SubCategory) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written first, so the fragment's fields land in the same object as __typename,
      // matching how fromJson reads them.
      SearchCategoryFragmentImpl_ResponseAdapter.SearchCategoryFragment.toJson(writer, customScalarAdapters,
          value.searchCategoryFragment)
    }
  }
}
