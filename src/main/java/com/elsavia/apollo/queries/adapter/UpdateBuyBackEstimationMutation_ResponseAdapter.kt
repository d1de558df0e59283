/*
 * Converts the JSON response of UpdateBuyBackEstimationMutation to and from its Kotlin models.
 * Data reads the updateEstimation field and passes it to UpdateEstimation. That adapter takes
 * __typename, rewinds, and lets the estimation fragment adapter read the same object again.
 * Serialising writes __typename and then the fragment fields into that one object. Both fields are
 * required, so a missing one ends in missingField.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.UpdateBuyBackEstimationMutation
import com.elsavia.apollo.queries.fragment.EstimationFragmentImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType", "LocalVariableType", "UNCHECKED_CAST")
object UpdateBuyBackEstimationMutation_ResponseAdapter {
  object Data : Adapter<UpdateBuyBackEstimationMutation.Data> {
    /**
     * The list position is the selectName result, so 0 stands for updateEstimation.
     */
    val RESPONSE_NAMES: List<String> = listOf("updateEstimation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateBuyBackEstimationMutation.Data {
      var updateEstimation: UpdateBuyBackEstimationMutation.UpdateEstimation? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so UpdateEstimation can rewind it after reading
          // __typename.
          0 -> updateEstimation = UpdateEstimation.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // An absent updateEstimation never reaches Data as null; missingField throws instead.
      return UpdateBuyBackEstimationMutation.Data(
        updateEstimation = updateEstimation ?: missingField(reader, "updateEstimation")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateBuyBackEstimationMutation.Data
    ) {
      writer.name("updateEstimation")
      UpdateEstimation.obj(true).toJson(writer, customScalarAdapters,
          value.updateEstimation)
    }
  }

  object UpdateEstimation : Adapter<UpdateBuyBackEstimationMutation.UpdateEstimation> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateBuyBackEstimationMutation.UpdateEstimation {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The reader goes back to the start of the object, so the fragment adapter can read fields
      // that came before or after __typename.
      reader.rewind()
      val estimationFragment =
          EstimationFragmentImpl_ResponseAdapter.EstimationFragment.fromJson(reader,
          customScalarAdapters)
      return UpdateBuyBackEstimationMutation.UpdateEstimation(
        __typename = __typename ?: missingField(reader, "__typename"),
        estimationFragment = estimationFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateBuyBackEstimationMutation.UpdateEstimation
    ) {
      // __typename is written before the fragment's fields, and both land in the same JSON object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EstimationFragmentImpl_ResponseAdapter.EstimationFragment.toJson(writer,
          customScalarAdapters, value.estimationFragment)
    }
  }
}
