/*
 * Writes the redirect-link search query's variables as JSON fields in a fixed order. redirectLink,
 * sortPreset, pagination and analytics are written on every call. adsTarget and gridStartOffset
 * are Optional and are written only when the checks below allow.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.SearchByRedirectLinkQuery
import com.elsavia.apollo.queries.type.adapter.ProductsAdTargetInput_InputAdapter
import com.elsavia.apollo.queries.type.adapter.SearchAnalyticsInput_InputAdapter
import com.elsavia.apollo.queries.type.adapter.SearchPaginationInput_InputAdapter
import com.elsavia.apollo.queries.type.adapter.SearchSortPreset_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object SearchByRedirectLinkQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: SearchByRedirectLinkQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("redirectLink")
    StringAdapter.toJson(writer, customScalarAdapters, value.redirectLink)

    writer.name("sortPreset")
    SearchSortPreset_ResponseAdapter.toJson(writer, customScalarAdapters, value.sortPreset)

    writer.name("pagination")
    SearchPaginationInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.pagination)

    // An Absent adsTarget is left out entirely. Present(null) still writes an explicit null,
    // because the adapter is nullable, and present() unwraps the Optional.
    if (value.adsTarget is Optional.Present) {
      writer.name("adsTarget")
      ProductsAdTargetInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.adsTarget)
    }

    writer.name("analytics")
    SearchAnalyticsInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.analytics)

    // Example: Present(5) writes 5, Absent with withDefaultValues true writes 0, and Absent with
    // it false leaves the key out.
    if (value.gridStartOffset is Optional.Present) {
      writer.name("gridStartOffset")
      IntAdapter.present().toJson(writer, customScalarAdapters,
          value.gridStartOffset)
    } else if (withDefaultValues) {
      writer.name("gridStartOffset")
      // 0 is the default that is written for gridStartOffset only when the caller asks for default
      // values.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, 0)
    }
  }
}
