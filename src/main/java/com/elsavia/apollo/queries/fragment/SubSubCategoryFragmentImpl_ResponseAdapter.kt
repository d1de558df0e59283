/*
 * Converts a sub-sub-category object between JSON and the SubSubCategoryFragment data class,
 * matching incoming field names against RESPONSE_NAMES. fromJson fills one local per field, then
 * calls missingField for any required field still unset before it builds the object. toJson writes
 * all five names back in a fixed order. Neither method opens or closes the JSON object, so the
 * caller must place the reader or writer inside it.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object SubSubCategoryFragmentImpl_ResponseAdapter {

  object SubSubCategoryFragment : Adapter<com.elsavia.apollo.queries.fragment.SubSubCategoryFragment> {
    /**
     * The position of each name here is the branch number fromJson matches on, so reordering this
     * list means renumbering the when branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "imageUrl",
      "label",
      "siteUrlPathSlug",
      "redirectionUrl"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SubSubCategoryFragment {
      var id: String? = null
      var imageUrl: String? = null
      var label: String? = null
      var siteUrlPathSlug: String? = null
      var redirectionUrl: String? = null
      // Fields may arrive in any order, and the loop stops once selectName returns no listed
      // index.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> siteUrlPathSlug = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> redirectionUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField cannot return, which lets id, label and siteUrlPathSlug reach the constructor
      // as non-null. imageUrl and redirectionUrl are never checked, so
      // {"id":"a","label":"b","siteUrlPathSlug":"c"} yields both as null.
      if (id == null) {
        missingField(reader, "id")
      }
      if (label == null) {
        missingField(reader, "label")
      }
      if (siteUrlPathSlug == null) {
        missingField(reader, "siteUrlPathSlug")
      }
      return com.elsavia.apollo.queries.fragment.SubSubCategoryFragment(
        id = id,
        imageUrl = imageUrl,
        label = label,
        siteUrlPathSlug = siteUrlPathSlug,
        redirectionUrl = redirectionUrl
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.SubSubCategoryFragment,
    ) {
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
    }
  }
}
