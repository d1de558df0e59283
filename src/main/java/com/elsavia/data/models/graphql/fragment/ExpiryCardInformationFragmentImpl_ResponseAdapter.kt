/*
 * Reads and writes ExpiryCardInformationFragment as a flat JSON object through Apollo's nullable
 * string and boolean adapters. Every field is optional, so fromJson never reports a missing key,
 * and toJson writes all three keys, using JSON null for absent values.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ExpiryCardInformationFragmentImpl_ResponseAdapter {

    object ExpiryCardInformationFragment :
        Adapter<com.elsavia.data.models.graphql.fragment.ExpiryCardInformationFragment> {
        /**
         * Index order here matches the when branches in fromJson: 0 is month, 1 is year and 2 is
         * isExpired.
         */
        val RESPONSE_NAMES: List<String> = listOf("month", "year", "isExpired")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.elsavia.data.models.graphql.fragment.ExpiryCardInformationFragment {
            var month: String? = null
            var year: String? = null
            var isExpired: Boolean? = null

            // Keys may come in any order, and a key that never appears leaves its field null, so
            // an empty object gives null for all three.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> month = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> year = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> isExpired = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.elsavia.data.models.graphql.fragment.ExpiryCardInformationFragment(month, year, isExpired)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.elsavia.data.models.graphql.fragment.ExpiryCardInformationFragment,
        ) {
            // month and year stay strings on both read and write, with no parsing into numbers
            // here.
            writer.name("month")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.month)
            writer.name("year")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.year)
            writer.name("isExpired")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isExpired)
        }
    }
}
