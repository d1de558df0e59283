/*
 * Reads and writes the promo code push fragment, matching code and imageUrl by name in any order
 * and requiring both.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PromoCodePushFragmentImpl_ResponseAdapter {
  object PromoCodePushFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.PromoCodePushFragment> {
    val RESPONSE_NAMES: List<String> = listOf("code", "imageUrl")

    override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.PromoCodePushFragment {
      var code: String? = null
      var imageUrl: String? = null
      // The loop ends on any selectName result other than 0 or 1, such as -1 at the end of the
      // object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response lacking either field, e.g. {"code": "X"} with no imageUrl, raises an error
      // through missingField instead of returning a partial model.
      return com.elsavia.data.models.graphql.fragment.PromoCodePushFragment(
        code = code ?: missingField(reader, "code"),
        imageUrl = imageUrl ?: missingField(reader, "imageUrl")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PromoCodePushFragment
    ) {
      // Fields are written in the same order as RESPONSE_NAMES.
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("imageUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
    }
  }
}
