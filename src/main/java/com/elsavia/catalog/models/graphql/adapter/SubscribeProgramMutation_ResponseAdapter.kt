/*
 * Converts the JSON result of the subscribeProgram mutation into SubscribeProgramMutation.Data and
 * back. fromJson reads only the subscribeProgram field, as a Boolean. toJson writes that one field
 * and leaves opening and closing the enclosing object to the caller.
 */
@file:Suppress("RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "UnusedImport", "ConvertToStringTemplate", "RedundantExplicitType")

package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.elsavia.catalog.models.graphql.SubscribeProgramMutation
import com.apollographql.apollo3.api.BooleanAdapter

object SubscribeProgramMutation_ResponseAdapter {
  /**
   * @see  [com.elsavia.catalog.models.graphql.SubscribeProgramMutation.Data]
   */
  object Data : Adapter<SubscribeProgramMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("subscribeProgram")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscribeProgramMutation.Data {
      var _subscribeProgram: Boolean? = null

      loop@ while (true) {
        // For {"subscribeProgram": true}, selectName gives 0 and true is stored; any result other
        // than 0 on a later call ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _subscribeProgram = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing or null subscribeProgram leaves the local null, so !! throws
      // NullPointerException instead of building Data.
      return SubscribeProgramMutation.Data(
          subscribeProgram = _subscribeProgram!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubscribeProgramMutation.Data
    ) {
      writer.name("subscribeProgram")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.subscribeProgram)
    }
  }
}
