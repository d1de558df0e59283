/*
 * Converts a clause JSON object with focus, status and text fields to and from
 * PopInInstallationServiceClauseFragment. fromJson collects the three fields in whatever order
 * they arrive and passes status to StatusTypeIcon_ResponseAdapter. It builds the data class once
 * the names run out. toJson writes the same three names in a fixed order and does not open or
 * close the object itself, so a caller has to wrap it, for example with obj().
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.type.adapter.StatusTypeIcon_ResponseAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField

object PopInInstallationServiceClauseFragmentImpl_ResponseAdapter {
    object PopInInstallationServiceClauseFragment : Adapter<com.elsavia.data.models.graphql.fragment.PopInInstallationServiceClauseFragment> {
        /**
         * A field's index in this list is the value that selectName returns for it, and the when
         * branches below rely on that order.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "focus",
            "status",
            "text"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.PopInInstallationServiceClauseFragment {
            var focus: String? = null
            var status: com.elsavia.data.models.graphql.type.StatusTypeIcon? = null
            var text: String? = null
            // Fields are matched by name, so their order in the JSON does not matter. The loop
            // stops at the first result that is not 0, 1 or 2.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> focus = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> status = StatusTypeIcon_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    2 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing or null status or text throws through missingField instead of
            // building a partial clause.
            return com.elsavia.data.models.graphql.fragment.PopInInstallationServiceClauseFragment(
                focus = focus,
                status = status ?: missingField(reader, "status"),
                text = text ?: missingField(reader, "text")
            )
        }

        /**
         * focus is written as JSON null when it is null. status and text are non-null in the data
         * class, so they are always written as values.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: com.elsavia.data.models.graphql.fragment.PopInInstallationServiceClauseFragment
        ) {
            writer.name("focus")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.focus)
            writer.name("status")
            StatusTypeIcon_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
            writer.name("text")
            StringAdapter.toJson(writer, customScalarAdapters, value.text)
        }
    }
}
