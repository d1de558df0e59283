/*
 * Converts the GetBuyBackEstimationQuery response between JSON and its Kotlin models. Data reads
 * the optional getEstimation object. GetEstimation reads __typename, rewinds the buffered object
 * and passes it to the EstimationFragment adapter, which reads the same object again. Writing
 * follows the same path: the __typename key first, then the fragment's fields inside one object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.GetBuyBackEstimationQuery
import com.elsavia.apollo.queries.fragment.EstimationFragmentImpl_ResponseAdapter

public object GetBuyBackEstimationQuery_ResponseAdapter {
  public object Data : Adapter<GetBuyBackEstimationQuery.Data> {
    /**
     * Index 0 from selectName stands for getEstimation.
     */
    public val RESPONSE_NAMES: List<String> = listOf("getEstimation")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBuyBackEstimationQuery.Data {
      var _getEstimation: GetBuyBackEstimationQuery.GetEstimation? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a Kotlin null, and obj(true) buffers the object so
          // that GetEstimation can rewind it.
          0 -> _getEstimation = GetEstimation.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // There is no missingField check here, so a null or absent getEstimation builds Data with
      // null and raises no error.
      return GetBuyBackEstimationQuery.Data(
        getEstimation = _getEstimation
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBuyBackEstimationQuery.Data,
    ) {
      writer.name("getEstimation")
      GetEstimation.obj(true).nullable().toJson(writer, customScalarAdapters, value.getEstimation)
    }
  }

  public object GetEstimation : Adapter<GetBuyBackEstimationQuery.GetEstimation> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBuyBackEstimationQuery.GetEstimation {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves back to the first field of the buffered object so the fragment adapter reads every
      // key, including those the loop skipped.
      reader.rewind()
      val _estimationFragment = EstimationFragmentImpl_ResponseAdapter.EstimationFragment.fromJson(reader,
          customScalarAdapters)
      return GetBuyBackEstimationQuery.GetEstimation(
        __typename = __typename ?: missingField(reader, "__typename"),
        estimationFragment = _estimationFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBuyBackEstimationQuery.GetEstimation,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object as __typename, because obj(true) in Data
      // opens and closes that object around this call.
      EstimationFragmentImpl_ResponseAdapter.EstimationFragment.toJson(writer, customScalarAdapters,
          value.estimationFragment)
    }
  }
}
