/*
 * Converts a PurchaseDetailItemSequencerFragment to and from JSON. fromJson matches each name
 * against RESPONSE_NAMES and reads it with the Boolean, String or StatusType adapter. After the
 * loop it rejects a result that lacks either flag or the label. toJson writes the four fields in
 * list order into an object that the caller has already opened.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.elsavia.apollo.queries.type.StatusType
import com.elsavia.apollo.queries.type.adapter.StatusType_ResponseAdapter

object PurchaseDetailItemSequencerFragmentImpl_ResponseAdapter {
  object PurchaseDetailItemSequencerFragment : Adapter<com.elsavia.apollo.queries.fragment.PurchaseDetailItemSequencerFragment> {
    /**
     * Indices 0 to 3 in this list select the branches in fromJson, so the list and the when must
     * change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("isCompleted", "isInProgress", "label",
        "state")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.PurchaseDetailItemSequencerFragment {
      // The flags are held as nullable so that a false read from JSON can be told apart from a
      // field that never appeared.
      var _isCompleted: Boolean? = null
      var _isInProgress: Boolean? = null
      var _label: String? = null
      var _state: StatusType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isCompleted = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isInProgress = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          // state is the only optional field, so a JSON null or a missing state leaves it null
          // without an error.
          3 -> _state = StatusType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // For example, isCompleted true, isInProgress false and a label with no state builds the
      // object with state null. A response with no label stops in missingField.
      return com.elsavia.apollo.queries.fragment.PurchaseDetailItemSequencerFragment(
        isCompleted = _isCompleted ?: missingField(reader, "isCompleted"),
        isInProgress = _isInProgress ?: missingField(reader, "isInProgress"),
        label = _label ?: missingField(reader, "label"),
        state = _state
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.PurchaseDetailItemSequencerFragment,
    ) {
      writer.name("isCompleted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isCompleted)
      writer.name("isInProgress")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isInProgress)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("state")
      // A null state is written as a JSON null through the nullable wrapper.
      StatusType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.state)
    }
  }
}
