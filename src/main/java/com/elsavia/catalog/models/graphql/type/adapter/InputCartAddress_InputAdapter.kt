/*
 * Writes a cart address input as a JSON object holding two strings, a postal code and a country
 * name.
 */
package com.elsavia.catalog.models.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.elsavia.catalog.models.graphql.type.InputCartAddress

public object InputCartAddress_InputAdapter : Adapter<InputCartAddress> {
  /**
   * Reading always throws IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputCartAddress = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputCartAddress,
  ) {
    // The fields are written in a fixed order with no presence checks.
    writer.name("postalCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.postalCode)

    writer.name("countryName")
    StringAdapter.toJson(writer, customScalarAdapters, value.countryName)
  }
}
