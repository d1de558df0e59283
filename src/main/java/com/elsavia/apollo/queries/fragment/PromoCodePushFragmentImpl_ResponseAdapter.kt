/*
 * Reads and writes PromoCodePushFragment as a JSON object with two required string keys, code and
 * imageUrl. During fromJson each value is collected into a local, and parsing fails if either key
 * is absent.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

internal object PromoCodePushFragmentImpl_ResponseAdapter {
  internal object PromoCodePushFragment : Adapter<com.elsavia.apollo.queries.fragment.PromoCodePushFragment> {
    /**
     * The order here sets the indexes 0 and 1 that fromJson matches on.
     */
    val RESPONSE_NAMES: List<String> = listOf("code", "imageUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.PromoCodePushFragment {
      var _code: String? = null
      var _imageUrl: String? = null
      // Keys may arrive in either order, and any result outside 0 and 1 ends the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Input such as {"code": "X"} without imageUrl makes missingField raise an error naming
      // imageUrl.
      return com.elsavia.apollo.queries.fragment.PromoCodePushFragment(
        code = _code ?: missingField(reader, "code"),
        imageUrl = _imageUrl ?: missingField(reader, "imageUrl")
      )
    }

    /**
     * Writes both keys into an object the caller has already opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.PromoCodePushFragment) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("imageUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
    }
  }
}
