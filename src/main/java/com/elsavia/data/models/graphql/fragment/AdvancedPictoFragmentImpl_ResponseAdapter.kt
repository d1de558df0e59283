package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.Assertions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object AdvancedPictoFragmentImpl_ResponseAdapter {
    object AdvancedPictoFragment : Adapter<com.elsavia.data.models.graphql.fragment.AdvancedPictoFragment> {
        /**
         * These positions match the when branches in fromJson: 0 is pictureUrl, 1 is text.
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
            // Any selectName result other than 0 or 1 stops the loop.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _pictureUrl = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _text = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing pictureUrl throws through Assertions.missingField, but a missing text just
            // stays null.
            return com.elsavia.data.models.graphql.fragment.AdvancedPictoFragment(
                pictureUrl = _pictureUrl ?: Assertions.missingField(reader, "pictureUrl"),
                text = _text,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.elsavia.data.models.graphql.fragment.AdvancedPictoFragment,
        ) {
            // There is no beginObject or endObject here, so the enclosing object is left to the
            // caller.
            writer.name("pictureUrl")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.pictureUrl)
            writer.name("text")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
        }
    }
}
