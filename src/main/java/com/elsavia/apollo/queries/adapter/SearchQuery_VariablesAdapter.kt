/*
 * Writes the search variables in a fixed order, each as a name followed by its value. filters,
 * sortPreset, pagination and analytics are always written, while keyword and adsTarget are written
 * only when their Optional is Present. gridStartOffset is written when Present; when it is not
 * Present, it is written as 0 if withDefaultValues is true.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.SearchQuery
import com.elsavia.apollo.queries.type.adapter.ProductsAdTargetInput_InputAdapter
import com.elsavia.apollo.queries.type.adapter.SearchAnalyticsInput_InputAdapter
import com.elsavia.apollo.queries.type.adapter.SearchFiltersInput_InputAdapter
import com.elsavia.apollo.queries.type.adapter.SearchPaginationInput_InputAdapter
import com.elsavia.apollo.queries.type.adapter.SearchSortPreset_ResponseAdapter

object SearchQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: SearchQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Absent omits the key entirely, while Present(null) still writes "keyword": null through the
    // nullable adapter.
    if (value.keyword is Optional.Present) {
      writer.name("keyword")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.keyword)
    }
    writer.name("filters")
    SearchFiltersInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.filters)
    writer.name("sortPreset")
    // sortPreset is written through its adapter directly, with no obj wrapper, unlike the input
    // objects around it.
    SearchSortPreset_ResponseAdapter.toJson(writer, customScalarAdapters, value.sortPreset)
    writer.name("pagination")
    SearchPaginationInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.pagination)
    if (value.adsTarget is Optional.Present) {
      writer.name("adsTarget")
      // nullable() lets Present(null) be written as a JSON null rather than as an object.
      ProductsAdTargetInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.adsTarget)
    }
    writer.name("analytics")
    SearchAnalyticsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.analytics)
    if (value.gridStartOffset is Optional.Present) {
      writer.name("gridStartOffset")
      IntAdapter.present().toJson(writer, customScalarAdapters, value.gridStartOffset)
    } else if (withDefaultValues) {
      writer.name("gridStartOffset")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, 0)
    }
  }
}
