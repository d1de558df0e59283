/*
 * Converts the sequencer fragment between JSON and its data class. Reading collects each wanted
 * key into a nullable local in whatever order the keys arrive, then builds the object, failing if
 * a required field never appeared. Writing emits all four keys in a fixed order, with state
 * written as null when absent.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.elsavia.data.models.graphql.type.StatusType
import com.elsavia.data.models.graphql.type.adapter.StatusType_ResponseAdapter

object PurchaseDetailItemSequencerFragmentImpl_ResponseAdapter {
  object PurchaseDetailItemSequencerFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.PurchaseDetailItemSequencerFragment> {
    /**
     * Indices in this list are what selectName returns, so the when branches below must keep the
     * same order.
     */
    val RESPONSE_NAMES: List<String> = listOf("isCompleted", "isInProgress", "label",
        "state")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PurchaseDetailItemSequencerFragment {
      // Locals start null so that a key left out of the response can be detected after the loop.
      var isCompleted: Boolean? = null
      var isInProgress: Boolean? = null
      var label: String? = null
      var state: StatusType? = null

      while (true) {
        // The loop ends once selectName gives an index outside 0 to 3, which happens when the
        // object has no more wanted keys.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isCompleted = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> isInProgress = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> state = StatusType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // For {"isCompleted":true,"isInProgress":false,"label":"Paid"}, state stays null, which is
      // allowed; dropping label instead would make missingField throw.
      return com.elsavia.data.models.graphql.fragment.PurchaseDetailItemSequencerFragment(
        isCompleted = isCompleted ?: missingField(reader, "isCompleted"),
        isInProgress = isInProgress ?: missingField(reader, "isInProgress"),
        label = label ?: missingField(reader, "label"),
        state = state
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.PurchaseDetailItemSequencerFragment
    ) {
      writer.name("isCompleted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isCompleted)

      writer.name("isInProgress")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isInProgress)

      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)

      writer.name("state")
      StatusType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.state)
    }
  }
}
