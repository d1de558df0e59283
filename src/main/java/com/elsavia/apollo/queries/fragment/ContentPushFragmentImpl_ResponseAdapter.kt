/*
 * Converts a ContentPushFragment to and from JSON: fromJson scans the current object's fields by
 * name, and toJson writes the same two fields back in a fixed order. imageUrl is required, while
 * redirectUrl may be null or absent.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ContentPushFragmentImpl_ResponseAdapter {
  object ContentPushFragment : Adapter<com.elsavia.apollo.queries.fragment.ContentPushFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "imageUrl",
      "redirectUrl"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ContentPushFragment {
      var imageUrl: String? = null
      var redirectUrl: String? = null
      while(true) {
        // selectName gives the position of a matched key in RESPONSE_NAMES, and any other result
        // ends the loop. If a key appears twice, the later value wins.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> redirectUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"imageUrl":"a"} gives imageUrl "a" and a null redirectUrl, while JSON
      // without imageUrl fails through missingField.
      return com.elsavia.apollo.queries.fragment.ContentPushFragment(
        imageUrl = imageUrl ?: missingField(reader, "imageUrl"),
        redirectUrl = redirectUrl
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.ContentPushFragment
    ) {
      // Only names and values are written here, so the caller must already have an object open.
      writer.name("imageUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("redirectUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.redirectUrl)
    }
  }
}
