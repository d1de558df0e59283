/*
 * Reads and writes the sub-category fragment's JSON. fromJson gathers the five fields into
 * nullable locals in whatever order they arrive. It then raises a missing-field error if id, label
 * or siteUrlPathSlug is absent, while imageUrl and redirectionUrl may stay null. toJson emits the
 * same names in list order.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object SubCategoryFragmentImpl_ResponseAdapter {
  object SubCategoryFragment : Adapter<com.elsavia.data.models.graphql.fragment.SubCategoryFragment> {
    /**
     * The indexes in this list must match the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "imageUrl",
        "label",
        "siteUrlPathSlug",
        "redirectionUrl"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SubCategoryFragment {
      var id: String? = null
      var imageUrl: String? = null
      var label: String? = null
      var siteUrlPathSlug: String? = null
      var redirectionUrl: String? = null
      // Any selectName result other than 0..4 ends the loop; a repeated name overwrites the
      // earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // The nullable adapter accepts a JSON null, and a missing imageUrl simply stays null
          // with no error.
          1 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> siteUrlPathSlug = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> redirectionUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField does not return, so after these three checks id, label and siteUrlPathSlug
      // are known to be non-null for the constructor.
      if (id == null) {
        missingField(reader, "id")
      }
      if (label == null) {
        missingField(reader, "label")
      }
      if (siteUrlPathSlug == null) {
        missingField(reader, "siteUrlPathSlug")
      }
      return com.elsavia.data.models.graphql.fragment.SubCategoryFragment(
        id = id,
        imageUrl = imageUrl,
        label = label,
        siteUrlPathSlug = siteUrlPathSlug,
        redirectionUrl = redirectionUrl
      )
    }

    /**
     * Emits fields into an object the caller has already opened. A null URL is written through the
     * nullable adapter as an explicit JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.data.models.graphql.fragment.SubCategoryFragment) {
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
