/*
 * Converts AdvancedPictoFragment to and from JSON with Apollo's reader and writer. fromJson
 * gathers each listed field into a local and builds the model only after the name loop ends, while
 * toJson writes the same two keys in the same order. Neither method opens or closes the JSON
 * object, so the caller must already be positioned inside it.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField

object AdvancedPictoFragmentImpl_ResponseAdapter {
    object AdvancedPictoFragment : Adapter<com.elsavia.data.models.graphql.fragment.AdvancedPictoFragment> {
        /**
         * A name's position here is the index selectName returns, so the when branches 0 and 1
         * must follow this order.
         */
        val RESPONSE_NAMES: List<String> =
            listOf(
                "pictureUrl",
                "text",
            )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.elsavia.data.models.graphql.fragment.AdvancedPictoFragment {
            var _pictureUrl: String? = null
            var _text: String? = null
            // The loop ends on any result other than 0 or 1, and a key seen twice keeps its last
            // value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _pictureUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing pictureUrl throws through missingField, but a missing text just
            // stays null.
            return com.elsavia.data.models.graphql.fragment.AdvancedPictoFragment(
                pictureUrl = _pictureUrl ?: missingField(reader, "pictureUrl"),
                text = _text,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.elsavia.data.models.graphql.fragment.AdvancedPictoFragment,
        ) {
            writer.name("pictureUrl")
            StringAdapter.toJson(writer, customScalarAdapters, value.pictureUrl)
            // text is always written, as JSON null when it is absent.
            writer.name("text")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
        }
    }
}
