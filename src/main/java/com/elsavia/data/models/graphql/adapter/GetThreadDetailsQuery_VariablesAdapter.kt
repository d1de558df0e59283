/*
 * Writes the two string variables of GetThreadDetailsQuery as named JSON fields, merchantSaleId
 * first and then threadId, each through StringAdapter, without opening or closing an object
 * itself.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.GetThreadDetailsQuery

object GetThreadDetailsQuery_VariablesAdapter {

  fun serializeVariables(writer: JsonWriter, value: GetThreadDetailsQuery,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("merchantSaleId")
    StringAdapter.toJson(writer, customScalarAdapters, value.merchantSaleId)

    writer.name("threadId")
    StringAdapter.toJson(writer, customScalarAdapters, value.threadId)
  }
}
