/*
 * Writes a RecommendationInput as name/value pairs inside a JSON object for a GraphQL
 * recommendation request. widgetIds is the only required field and is always written first. The
 * product, profile, site and postal code fields are each added only when Optional.Present, so a
 * caller sends just the context it has. Like the other input adapters here, it writes no braces
 * and refuses to parse.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.present
import com.elsavia.data.models.graphql.type.RecommendationInput

public object RecommendationInput_InputAdapter : Adapter<RecommendationInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RecommendationInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RecommendationInput,
  ) {
    writer.name("widgetIds")
    // StringAdapter.list() has no nullable() step, so both the list and every id in it must be
    // non-null; an empty list is still written as [].
    StringAdapter.list().toJson(writer, customScalarAdapters, value.widgetIds)
    // A field set to Optional.Present(null) is sent as an explicit null, unlike Absent, where the
    // key is not sent at all.
    if (value.productId is Optional.Present) {
      writer.name("productId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.productId)
    }
    if (value.profileId is Optional.Present) {
      writer.name("profileId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.profileId)
    }
    if (value.siteId is Optional.Present) {
      writer.name("siteId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.siteId)
    }
    if (value.postalCode is Optional.Present) {
      writer.name("postalCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.postalCode)
    }
    if (value.productBrand is Optional.Present) {
      writer.name("productBrand")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.productBrand)
    }
    if (value.productPseudoCategory is Optional.Present) {
      writer.name("productPseudoCategory")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.productPseudoCategory)
    }
    if (value.productPrice is Optional.Present) {
      writer.name("productPrice")
      // productPrice goes through the nullable Double adapter, so it is written as a JSON number;
      // for example, Present(19.9) gives "productPrice": 19.9.
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters,
          value.productPrice)
    }
  }
}
