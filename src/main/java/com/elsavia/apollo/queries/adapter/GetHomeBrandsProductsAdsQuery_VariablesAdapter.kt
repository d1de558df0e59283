/*
 * Writes the single target variable of GetHomeBrandsProductsAdsQuery as JSON.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.GetHomeBrandsProductsAdsQuery
import com.elsavia.apollo.queries.type.adapter.ProductsAdTargetInput_InputAdapter

object GetHomeBrandsProductsAdsQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetHomeBrandsProductsAdsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // target is written on every call, and withDefaultValues has no effect on it.
    writer.name("target")
    // obj() wraps the input adapter so the value is written as a JSON object.
    ProductsAdTargetInput_InputAdapter.obj().toJson(
      writer = writer,
      customScalarAdapters = customScalarAdapters,
      value = value.target
    )

  }
}
