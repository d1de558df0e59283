/*
 * Writes the two string variables of CompareProductsSheetQuery, widgetId and then pimId, as
 * name/value pairs into an object the caller has already opened.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.CompareProductsSheetQuery

object CompareProductsSheetQuery_VariablesAdapter {
    fun serializeVariables(
        writer: JsonWriter,
        value: CompareProductsSheetQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // For widgetId "w" and pimId "p", the writer receives "widgetId":"w","pimId":"p" in that
        // order.
        writer.name("widgetId")
        StringAdapter.toJson(writer, customScalarAdapters, value.widgetId)

        writer.name("pimId")
        StringAdapter.toJson(writer, customScalarAdapters, value.pimId)
    }
}
