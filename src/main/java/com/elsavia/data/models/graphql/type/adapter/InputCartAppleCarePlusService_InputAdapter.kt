package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.type.InputCartAppleCarePlusService

/**
 * Writes the cart service input object as offerId and typology strings; fromJson always throws
 * IllegalStateException.
 */
public object InputCartAppleCarePlusService_InputAdapter : Adapter<InputCartAppleCarePlusService> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputCartAppleCarePlusService = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputCartAppleCarePlusService,
  ) {
    // Both strings use the non-null StringAdapter and are always written in this order. The
    // surrounding object braces must already be open on the writer.
    writer.name("offerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.offerId)

    writer.name("typology")
    StringAdapter.toJson(writer, customScalarAdapters, value.typology)
  }
}
