/*
 * Reads and writes the JSON object of a site review fragment. fromJson fills averageRating and
 * count by key name, and toJson writes both keys back in the same order.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SiteReviewFragmentImpl_ResponseAdapter {
    object SiteReviewFragment : Adapter<com.elsavia.data.models.graphql.fragment.SiteReviewFragment> {
        /**
         * Both fields are nullable, so an empty object {} gives SiteReviewFragment(null, null)
         * rather than an error. A key that is repeated keeps its last value.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SiteReviewFragment {
            var averageRating: Double? = null
            var count: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> averageRating = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    1 -> count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return com.elsavia.data.models.graphql.fragment.SiteReviewFragment(
                averageRating = averageRating,
                count = count
            )
        }


        /**
         * Null values are written as JSON null, so both keys are always present in the output.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.SiteReviewFragment) {
            writer.name("averageRating")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.averageRating)
            writer.name("count")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
        }

        /**
         * Positions 0 and 1 in this list match the branches in fromJson.
         */
        val RESPONSE_NAMES = listOf("averageRating", "count")
    }
}
