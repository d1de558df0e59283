/*
 * Reads and writes DeleteBuyBackEstimationMutation.Data, whose only field is the boolean returned
 * under the JSON name deleteEstimation. fromJson fills a nullable local while it scans names, then
 * requires that local to be set. toJson emits the name-value pair inside an object the caller
 * opens.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.data.models.graphql.DeleteBuyBackEstimationMutation

public object DeleteBuyBackEstimationMutation_ResponseAdapter {
  public object Data : Adapter<DeleteBuyBackEstimationMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "deleteEstimation"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteBuyBackEstimationMutation.Data {
      var _deleteEstimation: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deleteEstimation = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If deleteEstimation never matched, the local is still null and missingField is called
      // instead of building Data. So a reply of {} fails here, while {"deleteEstimation": false}
      // yields Data(false), because false is not null.
      return DeleteBuyBackEstimationMutation.Data(
        deleteEstimation = _deleteEstimation ?: missingField(reader, "deleteEstimation")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteBuyBackEstimationMutation.Data,
    ) {
      writer.name("deleteEstimation")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleteEstimation)
    }
  }
}
