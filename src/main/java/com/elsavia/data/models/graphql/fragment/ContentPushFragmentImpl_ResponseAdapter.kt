/*
 * Converts a push content item between JSON and its data class; the image URL is required and the
 * redirect URL may be null. Both directions work inside an object that the caller opens, and
 * neither calls beginObject or endObject.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter

@Suppress("RemoveRedundantQualifierName", "unused")
object ContentPushFragmentImpl_ResponseAdapter {
  object ContentPushFragment : Adapter<com.elsavia.data.models.graphql.fragment.ContentPushFragment> {
    val RESPONSE_NAMES: List<String> = listOf("imageUrl", "redirectUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ContentPushFragment {
      var imageUrl: String? = null
      var redirectUrl: String? = null
      while(true) {
        // Index 0 is imageUrl and 1 is redirectUrl, matching RESPONSE_NAMES; any other result ends
        // the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> redirectUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Input such as {"redirectUrl":null} leaves imageUrl unset, so missingField throws instead
      // of building the object.
      return com.elsavia.data.models.graphql.fragment.ContentPushFragment(
        imageUrl = imageUrl ?: missingField(reader, "imageUrl"),
        redirectUrl = redirectUrl
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.data.models.graphql.fragment.ContentPushFragment) {
      writer.name("imageUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      // redirectUrl is written even when it is null.
      writer.name("redirectUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.redirectUrl)
    }
  }
}
