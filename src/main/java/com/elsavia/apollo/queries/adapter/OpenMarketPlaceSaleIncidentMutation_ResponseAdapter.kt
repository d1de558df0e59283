/*
 * Converts the openMarketplaceSaleIncident mutation's response object, which holds a single
 * Boolean field, to and from JSON. Reading matches keys against RESPONSE_NAMES, and writing emits
 * the same key with the same spelling.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.apollo.queries.OpenMarketPlaceSaleIncidentMutation

public object OpenMarketPlaceSaleIncidentMutation_ResponseAdapter {
  public object Data : Adapter<OpenMarketPlaceSaleIncidentMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("openMarketplaceSaleIncident")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OpenMarketPlaceSaleIncidentMutation.Data {
      var openMarketplaceSaleIncident: Boolean? = null

      // selectName returns 0 for the one known name, and any other result, including the end of
      // the object, ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> openMarketplaceSaleIncident = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If the key is missing or null, the local stays null, so missingField throws instead of
      // building Data.
      return OpenMarketPlaceSaleIncidentMutation.Data(
        openMarketplaceSaleIncident = openMarketplaceSaleIncident ?: missingField(reader,
            "openMarketplaceSaleIncident")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OpenMarketPlaceSaleIncidentMutation.Data,
    ) {
      writer.name("openMarketplaceSaleIncident")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.openMarketplaceSaleIncident)
    }
  }
}
