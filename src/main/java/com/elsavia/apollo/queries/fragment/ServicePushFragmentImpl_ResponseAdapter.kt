/*
 * Reads and writes the push fragment as JSON. fromJson collects both fields by name in any order
 * and then builds the data class. toJson writes both names in a fixed order without opening an
 * object, which leaves the surrounding braces to the caller.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ServicePushFragmentImpl_ResponseAdapter {
  object ServicePushFragment : Adapter<com.elsavia.apollo.queries.fragment.ServicePushFragment> {
    /**
     * The order here defines what selectName returns: 0 is imageUrl and 1 is redirectUrl.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "imageUrl",
      "redirectUrl"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.ServicePushFragment {
      var _imageUrl: String? = null
      var _redirectUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _redirectUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing imageUrl throws through missingField, while a redirectUrl that is absent or null
      // simply stays null.
      return com.elsavia.apollo.queries.fragment.ServicePushFragment(
        imageUrl = _imageUrl ?: missingField(reader, "imageUrl"),
        redirectUrl = _redirectUrl
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.ServicePushFragment) {
      writer.name("imageUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      // redirectUrl is always written, as JSON null when the value is null.
      writer.name("redirectUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.redirectUrl)
    }
  }
}
