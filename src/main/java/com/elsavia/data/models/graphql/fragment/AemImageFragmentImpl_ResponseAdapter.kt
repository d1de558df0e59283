/*
 * Converts AemImageFragment to and from JSON through a single nullable url key. The category Image
 * adapter also calls it directly after a rewind. It therefore reads from, and writes into, an
 * object that another adapter has already opened.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.NullableStringAdapter

object AemImageFragmentImpl_ResponseAdapter {
    object AemImageFragment : Adapter<com.elsavia.data.models.graphql.fragment.AemImageFragment> {
        val RESPONSE_NAMES: List<String> =
            listOf(
                "url",
            )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.elsavia.data.models.graphql.fragment.AemImageFragment {
            var _url: String? = null
            // A missing url key is not an error; the model just gets a null url.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.elsavia.data.models.graphql.fragment.AemImageFragment(
                url = _url,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.elsavia.data.models.graphql.fragment.AemImageFragment,
        ) {
            // url is always written, as null when absent.
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }
}
