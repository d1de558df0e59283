/*
 * Writes the variables of GetSiteAdditionalInfosQuery into an Apollo JsonWriter as one string
 * entry keyed siteId.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.GetSiteAdditionalInfosQuery

public object GetSiteAdditionalInfosQuery_VariablesAdapter {
  @Suppress("UNUSED_PARAMETER")
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: GetSiteAdditionalInfosQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The key is the variable name the server reads, and the caller must already have opened the
    // enclosing JSON object; withDefaultValues does not change the output.
    writer.name("siteId")
    StringAdapter.toJson(writer, customScalarAdapters, value.siteId)
  }
}
