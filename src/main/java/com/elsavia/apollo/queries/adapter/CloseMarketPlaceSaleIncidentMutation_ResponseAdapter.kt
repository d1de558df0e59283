/*
 * Reads and writes the mutation's result, a single boolean under the key
 * closeMarketplaceSaleIncident. There are no nested objects, so BooleanAdapter is the only adapter
 * Data needs.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.apollo.queries.CloseMarketPlaceSaleIncidentMutation

object CloseMarketPlaceSaleIncidentMutation_ResponseAdapter {
  object Data : Adapter<CloseMarketPlaceSaleIncidentMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "closeMarketplaceSaleIncident"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CloseMarketPlaceSaleIncidentMutation.Data {
      // Stays null until the key is seen; any selectName result other than 0 ends the loop below.
      var _closeMarketplaceSaleIncident: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _closeMarketplaceSaleIncident = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // A response without the key fails via missingField. A present false is kept as false, since
      // only null triggers the elvis.
      return CloseMarketPlaceSaleIncidentMutation.Data(
        closeMarketplaceSaleIncident = _closeMarketplaceSaleIncident ?: missingField(reader,
            "closeMarketplaceSaleIncident")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CloseMarketPlaceSaleIncidentMutation.Data
    ) {
      // The key is written with a lowercase p, matching what fromJson reads, so a written Data
      // round-trips.
      writer.name("closeMarketplaceSaleIncident")
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.closeMarketplaceSaleIncident)
    }

  }
}
