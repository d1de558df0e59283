/*
 * Converts SearchCategoryFragment to and from JSON using Apollo's streaming reader and writer. The
 * outer adapter matches field names in any order and hands each element of the subCategories array
 * to the SubCategory adapter. It then checks that every required field arrived before building the
 * data class. SubCategory reads __typename, rewinds to the start of the same object and lets
 * SubCategoryFragment's adapter parse that object again, so both values come from one JSON object.
 * Writing mirrors this: the nested fragment's fields go into the object that already holds
 * __typename.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object SearchCategoryFragmentImpl_ResponseAdapter {
  /**
   * @return com.elsavia.apollo.queries.fragment.SearchCategoryFragment
   */
  object SearchCategoryFragment : Adapter<com.elsavia.apollo.queries.fragment.SearchCategoryFragment> {
    /**
     * Order matters: selectName returns the position of the matched name in this list, and the
     * when in fromJson maps each position to a field, so reordering the list without changing the
     * branches would assign values to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "imageUrl",
      "label",
      "siteUrlPathSlug",
      "redirectionUrl",
      "subCategories"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SearchCategoryFragment {
      // Every field starts as null so that a field absent from the JSON can be detected after the
      // loop; imageUrl and redirectionUrl may legitimately stay null.
      var id: String? = null
      var imageUrl: String? = null
      var label: String? = null
      var siteUrlPathSlug: String? = null
      var redirectionUrl: String? = null
      var subCategories: List<com.elsavia.apollo.queries.fragment.SearchCategoryFragment.SubCategory>? = null
      // Any index outside 0..5 falls to the else branch, which ends reading this object's fields.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> siteUrlPathSlug = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> redirectionUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each element so that SubCategory.fromJson can rewind inside it, and
          // list() applies this to every array element, so an empty array yields an empty list
          // rather than a missing field.
          5 -> subCategories =
              SubCategory.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // missingField throws, so once these checks pass, the four required locals are non-null and
      // smart-cast for the constructor call.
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
      return com.elsavia.apollo.queries.fragment.SearchCategoryFragment(
        id = id,
        imageUrl = imageUrl,
        label = label,
        siteUrlPathSlug = siteUrlPathSlug,
        redirectionUrl = redirectionUrl,
        subCategories = subCategories
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.SearchCategoryFragment
    ) {
      // Names are written in the same order as RESPONSE_NAMES, and both nullable URLs are written
      // even when their value is null.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("imageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("siteUrlPathSlug")
      StringAdapter.toJson(writer, customScalarAdapters, value.siteUrlPathSlug)
      writer.name("redirectionUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.redirectionUrl)
      writer.name("subCategories")
      SubCategory.obj(true).list().toJson(writer, customScalarAdapters, value.subCategories)
    }
  }

  /**
   * @return com.elsavia.apollo.queries.fragment.SearchCategoryFragment.SubCategory
   */
  object SubCategory : Adapter<com.elsavia.apollo.queries.fragment.SearchCategoryFragment.SubCategory> {
    /**
     * Only __typename is matched here; every other key in the object is left for the nested
     * fragment adapter to read after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SearchCategoryFragment.SubCategory {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of this object, which works only because the element was read through
      // obj(true); without the rewind, the fragment adapter would find no fields left to read.
      reader.rewind()
      val subCategoryFragment = SubCategoryFragmentImpl_ResponseAdapter.SubCategoryFragment.fromJson(reader,
          customScalarAdapters)
      // This check runs after the fragment parse, so a missing __typename is reported only once
      // the nested adapter has returned.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.apollo.queries.fragment.SearchCategoryFragment.SubCategory(
        __typename = __typename,
        subCategoryFragment = subCategoryFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.SearchCategoryFragment.SubCategory
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No beginObject is called here: the surrounding obj adapter opens the object, and the
      // fragment adapter writes its own fields into it after __typename.
      SubCategoryFragmentImpl_ResponseAdapter.SubCategoryFragment.toJson(writer, customScalarAdapters,
          value.subCategoryFragment)
    }
  }
}
