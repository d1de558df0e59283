/*
 * Writes the productId and siteId variables of FindProductInStoreQuery as string members,
 * productId first, into a JSON object that the caller has already opened and will close.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.FindProductInStoreQuery

// @formatter:off
@Suppress(
    "NAME_SHADOWING",
    "UNUSED_ANONYMOUS_PARAMETER",
    "UNUSED_PARAMETER",
    "LocalVariableName",
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
    "RemoveRedundantQualifierName",
    "UnusedImport",
    "Unused"
)
internal object FindProductInStoreQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: FindProductInStoreQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The writer expects a member name before each value, so each name call and its value call
    // must stay paired.
    writer.name("productId")
    StringAdapter.toJson(writer, customScalarAdapters, value.productId)
    writer.name("siteId")
    StringAdapter.toJson(writer, customScalarAdapters, value.siteId)
  }
}
