/*
 * Serializes a RecommendationInput for a request. widgetIds, as a string array, and productId are
 * written on every call; profileId, siteId and postalCode are added only when they are
 * Optional.Present. Reading is not supported, since fromJson throws IllegalStateException. The
 * fields are written into an object that the caller has opened.
 */
package com.elsavia.catalog.models.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.optional
import com.elsavia.catalog.models.graphql.type.RecommendationInput

object RecommendationInput_InputAdapter : Adapter<RecommendationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendationInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RecommendationInput,
  ) {
    writer.name("widgetIds")
    // An empty widgetIds list writes [] and does not skip the key.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.widgetIds)
    writer.name("productId")
    StringAdapter.toJson(writer, customScalarAdapters, value.productId)
    // With profileId = Absent, siteId = Present("s1") and postalCode = Present(null), the output
    // after productId is "siteId":"s1","postalCode":null.
    if (value.profileId is Optional.Present) {
      writer.name("profileId")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.profileId)
    }
    if (value.siteId is Optional.Present) {
      writer.name("siteId")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.siteId)
    }
    if (value.postalCode is Optional.Present) {
      writer.name("postalCode")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.postalCode)
    }
  }
}
