/*
 * Writes the service related products query's only variable, params, as a name followed by the
 * input object's JSON.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.GetServiceRelatedProductsQuery
import com.elsavia.data.models.graphql.type.adapter.ServiceRelatedProductsInput_InputAdapter

@Suppress("all")
public object GetServiceRelatedProductsQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: GetServiceRelatedProductsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Just one name and its value are written, so the caller has to have already opened the
    // variables object.
    writer.name("params")
    ServiceRelatedProductsInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.params)
  }
}
