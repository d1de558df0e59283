/*
 * Serializes the one variable of CheckUserhasReviewedBySaleIdsQuery, saleIds, into the JSON
 * variables object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.elsavia.apollo.queries.CheckUserhasReviewedBySaleIdsQuery

object CheckUserhasReviewedBySaleIdsQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: CheckUserhasReviewedBySaleIdsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("saleIds")
    // StringAdapter.list() writes saleIds as a JSON array, one string per id in list order; an
    // empty list gives an empty array.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.saleIds)
  }
}
