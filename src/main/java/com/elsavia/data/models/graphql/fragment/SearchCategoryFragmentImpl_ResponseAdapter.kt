/*
 * Reads and writes SearchCategoryFragment JSON through two adapter objects. The outer adapter
 * reads the six category keys into nullable locals, passes each subCategories element to
 * SubCategory through a buffered object adapter, and then checks the required keys. SubCategory
 * reads __typename, rewinds the buffered element and lets the SubCategoryFragment adapter read the
 * same object again. Its toJson mirrors this by writing __typename and then the fragment's keys
 * into one object.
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

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object SearchCategoryFragmentImpl_ResponseAdapter {
  public object SearchCategoryFragment : Adapter<com.elsavia.data.models.graphql.fragment.SearchCategoryFragment> {
    /**
     * The position in this list is the branch number in fromJson's when; for example, index 4
     * stores redirectionUrl, so names and branches must be reordered together.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "imageUrl", "label", "siteUrlPathSlug",
        "redirectionUrl", "subCategories")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.SearchCategoryFragment {
      var id: String? = null
      var imageUrl: String? = null
      var label: String? = null
      var siteUrlPathSlug: String? = null
      var redirectionUrl: String? = null
      var subCategories: List<com.elsavia.data.models.graphql.fragment.SearchCategoryFragment.SubCategory>?
          = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // imageUrl and redirectionUrl use the nullable adapter, so JSON null is accepted and an
          // absent key just leaves null.
          1 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> siteUrlPathSlug = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> redirectionUrl = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // obj(true) buffers every subcategory object, because SubCategory.fromJson rewinds over
          // it.
          5 -> subCategories = SubCategory.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // id, label, siteUrlPathSlug and subCategories are required, and missingField raises an
      // error if any of them is absent. An empty subCategories array is still accepted and yields
      // an empty list.
      @Suppress("NAME_SHADOWING")
      return com.elsavia.data.models.graphql.fragment.SearchCategoryFragment(
        id = id ?: missingField(reader, "id"),
        imageUrl = imageUrl,
        label = label ?: missingField(reader, "label"),
        siteUrlPathSlug = siteUrlPathSlug ?: missingField(reader, "siteUrlPathSlug"),
        redirectionUrl = redirectionUrl,
        subCategories = subCategories ?: missingField(reader, "subCategories")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.SearchCategoryFragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("imageUrl")
      // Nullable fields are still written, as JSON null when unset, so every key appears in the
      // output.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("siteUrlPathSlug")
      StringAdapter.toJson(writer, customScalarAdapters, value.siteUrlPathSlug)
      writer.name("redirectionUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.redirectionUrl)
      writer.name("subCategories")
      SubCategory.obj(true).list().toJson(writer, customScalarAdapters,
          value.subCategories)
    }
  }

  public object SubCategory : Adapter<com.elsavia.data.models.graphql.fragment.SearchCategoryFragment.SubCategory> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.SearchCategoryFragment.SubCategory {
      var __typename: String? = null
      // Only __typename is matched; the loop ends once selectName finds no further expected key.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so the fragment adapter sees the whole subcategory object from its first key, not
      // only what follows __typename.
      reader.rewind()
      val subCategoryFragment =
          SubCategoryFragmentImpl_ResponseAdapter.SubCategoryFragment.fromJson(reader,
          customScalarAdapters)
      // __typename is checked only after the fragment read, so a missing one fails after the
      // fragment adapter has already consumed the object.
      return com.elsavia.data.models.graphql.fragment.SearchCategoryFragment.SubCategory(
        __typename = __typename ?: missingField(reader, "__typename"),
        subCategoryFragment = subCategoryFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.SearchCategoryFragment.SubCategory,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's keys into the same object after __typename, keeping one flat object
      // per subcategory.
      SubCategoryFragmentImpl_ResponseAdapter.SubCategoryFragment.toJson(writer,
          customScalarAdapters, value.subCategoryFragment)
    }
  }
}
