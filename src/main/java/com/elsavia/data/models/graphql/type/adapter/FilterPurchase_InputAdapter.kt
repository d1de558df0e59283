/*
 * Serializes a FilterPurchase filter into GraphQL variables JSON; the adapter only writes, and
 * fromJson always throws. toJson writes bare name/value pairs, so the caller must already have
 * opened the enclosing JSON object. status, page and pageSize are written every time, while year
 * and withLightPendingPurchases appear only when they are Optional.Present.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.elsavia.data.models.graphql.type.FilterPurchase

public object FilterPurchase_InputAdapter : Adapter<FilterPurchase> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FilterPurchase {
    // Input objects are only ever sent and never parsed, so reading one is treated as misuse.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FilterPurchase,
  ) {
    writer.name("status")
    FilterPurchaseStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)

    writer.name("page")
    IntAdapter.toJson(writer, customScalarAdapters, value.page)

    writer.name("pageSize")
    IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)

    // Absent leaves the key out, while Present(null) writes an explicit null; for example page=1,
    // pageSize=20, year Absent and withLightPendingPurchases Present(null) give status, "page":1,
    // "pageSize":20 and "withLightPendingPurchases":null.
    if (value.year is Optional.Present) {
      writer.name("year")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.year)
    }

    if (value.withLightPendingPurchases is Optional.Present) {
      writer.name("withLightPendingPurchases")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.withLightPendingPurchases)
    }
  }
}
