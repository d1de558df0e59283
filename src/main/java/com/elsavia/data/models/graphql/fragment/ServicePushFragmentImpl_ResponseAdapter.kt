/*
 * Converts a ServicePushFragment to and from a flat JSON object holding an image URL and a
 * redirect URL. fromJson fills both fields from matching keys until selectName returns anything
 * other than 0 or 1. It then requires imageUrl through missingField, which throws. redirectUrl
 * stays null whether its key is absent or holds JSON null. toJson writes both keys on every call,
 * so a null redirectUrl is written out as an explicit JSON null.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object ServicePushFragmentImpl_ResponseAdapter {
  public object ServicePushFragment : Adapter<com.elsavia.data.models.graphql.fragment.ServicePushFragment> {
    public val RESPONSE_NAMES: List<String> = listOf("imageUrl", "redirectUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ServicePushFragment {
      var imageUrl: String? = null
      var redirectUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> redirectUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only imageUrl is checked, so a response without it fails here instead of building a model
      // with a null URL.
      if (imageUrl == null) {
        missingField(reader, "imageUrl")
      }

      return com.elsavia.data.models.graphql.fragment.ServicePushFragment(
        imageUrl = imageUrl,
        redirectUrl = redirectUrl
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.elsavia.data.models.graphql.fragment.ServicePushFragment) {
      writer.name("imageUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("redirectUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.redirectUrl)
    }
  }
}
