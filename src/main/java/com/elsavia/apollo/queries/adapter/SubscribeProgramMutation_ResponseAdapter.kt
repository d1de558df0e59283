/*
 * Reads and writes the program subscription mutation's response, whose Data carries one Boolean,
 * subscribeProgram. fromJson collects that field while walking the current object's names and
 * throws through missingField if it is absent. toJson writes the name and then the value.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.apollo.queries.SubscribeProgramMutation

object SubscribeProgramMutation_ResponseAdapter {
  object Data : Adapter<SubscribeProgramMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "subscribeProgram"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubscribeProgramMutation.Data {
      var _subscribeProgram: Boolean? = null
      while (true) {
        // Index 0 is the only known name, and the loop ends as soon as selectName reports anything
        // else, such as the end of the object.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _subscribeProgram = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return SubscribeProgramMutation.Data(
        subscribeProgram = _subscribeProgram ?: missingField(reader, "subscribeProgram")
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
