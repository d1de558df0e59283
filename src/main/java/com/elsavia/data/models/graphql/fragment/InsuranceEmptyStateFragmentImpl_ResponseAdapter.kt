/*
 * Converts the empty-state fragment between JSON and InsuranceEmptyStateFragment. fromJson reads
 * four keys in any order, and only title is required. toJson writes all four keys back into an
 * object the caller has opened.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

// region InsuranceEmptyStateFragment
object InsuranceEmptyStateFragmentImpl_ResponseAdapter {
    object InsuranceEmptyStateFragment :
        Adapter<com.elsavia.data.models.graphql.fragment.InsuranceEmptyStateFragment> {
        /**
         * selectName returns the position of a matched name in this list, and that position picks
         * the branch in fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "title",
            "subText",
            "urlImage",
            "urlRedirection",
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.elsavia.data.models.graphql.fragment.InsuranceEmptyStateFragment {
            // All four values start as null, so a key that never appears leaves its value null.
            var _title: String? = null
            var _subText: String? = null
            var _urlImage: String? = null
            var _urlRedirection: String? = null
            // Any result other than 0 to 3 ends the loop, and a repeated key overwrites the
            // earlier value.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // title is read with StringAdapter, while the other three keys use
                    // NullableStringAdapter, which maps JSON null to null.
                    0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _subText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _urlImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _urlRedirection = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Only title is checked. For input {"title":"X"}, the result has subText, urlImage and
            // urlRedirection all null. Input with no title makes missingField throw.
            return com.elsavia.data.models.graphql.fragment.InsuranceEmptyStateFragment(
                title = _title ?: missingField(reader, "title"),
                subText = _subText,
                urlImage = _urlImage,
                urlRedirection = _urlRedirection,
            )
        }

        /**
         * Null optional values are written as JSON null, so the output always holds all four
         * names, even when the input omitted some.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.elsavia.data.models.graphql.fragment.InsuranceEmptyStateFragment,
        ) {
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("subText")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.subText)
            writer.name("urlImage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlImage)
            writer.name("urlRedirection")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlRedirection)
        }
    }
}
// endregion
