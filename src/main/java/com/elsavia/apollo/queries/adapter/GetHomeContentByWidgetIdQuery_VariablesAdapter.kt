/*
 * Writes the query's variables as JSON fields, adding profileId only when it was explicitly given
 * and always adding widgetId.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.GetHomeContentByWidgetIdQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object GetHomeContentByWidgetIdQuery_VariablesAdapter {
    /**
     * An absent profileId leaves the key out entirely. Optional.Present(null) writes an explicit
     * null, because present() unwraps the Optional before NullableStringAdapter writes its value.
     */
    fun serializeVariables(writer: JsonWriter, value: GetHomeContentByWidgetIdQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        if (value.profileId is Optional.Present) {
            writer.name("profileId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.profileId)
        }
        writer.name("widgetId")
        StringAdapter.toJson(writer, customScalarAdapters, value.widgetId)
    }
}
