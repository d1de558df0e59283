/*
 * Maps the restock-alert mutation's response between JSON and its Data value, which holds a single
 * Boolean field. fromJson loops over the names in the current object and stores the matching
 * value. toJson emits only that field's name and Boolean, leaving the surrounding object to the
 * caller.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.apollo.queries.SubscribeProductRestockAlertMutation

object SubscribeProductRestockAlertMutation_ResponseAdapter {
  object Data : Adapter<SubscribeProductRestockAlertMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "subscribeProductRestockAlert"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubscribeProductRestockAlertMutation.Data {
      var _subscribeProductRestockAlert: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _subscribeProductRestockAlert = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A response such as {"subscribeProductRestockAlert": false} gives false, not an error. Only
      // a null variable, left when the key never appeared, reaches missingField.
      return SubscribeProductRestockAlertMutation.Data(
        subscribeProductRestockAlert = _subscribeProductRestockAlert ?:
            missingField(reader, "subscribeProductRestockAlert")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubscribeProductRestockAlertMutation.Data
    ) {
      writer.name("subscribeProductRestockAlert")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.subscribeProductRestockAlert)
    }
  }
}
