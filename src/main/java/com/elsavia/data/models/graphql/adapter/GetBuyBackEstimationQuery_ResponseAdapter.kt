/*
 * Converts the response of GetBuyBackEstimationQuery, whose getEstimation object is described by
 * the EstimationFragment fragment. Data reads getEstimation with a buffered, nullable object
 * adapter. GetEstimation takes __typename, rewinds, and passes the same object to
 * EstimationFragmentImpl_ResponseAdapter. Serialization writes __typename and then the fragment's
 * fields together.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.GetBuyBackEstimationQuery
import com.elsavia.data.models.graphql.fragment.EstimationFragmentImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "PrivatePropertyName", "ClassName", "RedundantSuspendModifier", "FunctionName", "DEPRECATION")
object GetBuyBackEstimationQuery_ResponseAdapter {
  object Data: Adapter<GetBuyBackEstimationQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getEstimation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBuyBackEstimationQuery.Data {
      var _getEstimation: GetBuyBackEstimationQuery.GetEstimation? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Buffering through obj(true) is required because GetEstimation reads the object twice,
          // once for __typename and once after rewind for the fragment.
          0 -> _getEstimation = GetEstimation.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBuyBackEstimationQuery.Data(
        _getEstimation
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBuyBackEstimationQuery.Data) {
      writer.name("getEstimation")
      GetEstimation.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.getEstimation)
    }
  }

  object GetEstimation: Adapter<GetBuyBackEstimationQuery.GetEstimation> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBuyBackEstimationQuery.GetEstimation {
      var _typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Back at the start of the object, the fragment adapter can pick up every estimation field,
      // whatever its position relative to __typename.
      reader.rewind()
      val estimationFragment = EstimationFragmentImpl_ResponseAdapter.EstimationFragment.fromJson(reader, customScalarAdapters)
      // __typename is mandatory: if it is absent, missingField throws instead of returning a
      // partial object.
      return GetBuyBackEstimationQuery.GetEstimation(
        _typename ?: missingField(reader, "__typename"),
        estimationFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBuyBackEstimationQuery.GetEstimation) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The estimation fields are written flat into the current object, not nested under their own
      // name.
      EstimationFragmentImpl_ResponseAdapter.EstimationFragment.toJson(writer, customScalarAdapters, value.estimationFragment)
    }
  }
}
