/*
 * Reads and writes the site common fragment as a JSON object with two nullable string fields.
 * Neither field is required, so a missing key leaves null rather than failing.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SiteCommonFragmentImpl_ResponseAdapter {
    object SiteCommonFragment : Adapter<com.elsavia.data.models.graphql.fragment.SiteCommonFragment> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SiteCommonFragment {
          var _text: String? = null
          var _url: String? = null
          // Keys arrive in any order: selectName maps "text" to 0 and "url" to 1, and a later
          // duplicate replaces the earlier value.
          loop@while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
              0 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          // No missingField check follows, because both fields are nullable in the data class.
          val text = _text
          val url = _url
          return com.elsavia.data.models.graphql.fragment.SiteCommonFragment(text = text, url = url)
        }

        /**
         * Both names are always written, and a null value is emitted as JSON null by the nullable
         * adapter.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.SiteCommonFragment) {
          writer.name("text")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
          writer.name("url")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }

        val RESPONSE_NAMES: List<String> = listOf("text", "url")
    }
}
