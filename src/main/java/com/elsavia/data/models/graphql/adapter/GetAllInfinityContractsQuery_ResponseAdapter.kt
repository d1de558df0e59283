/*
 * Converts the response of GetAllInfinityContractsQuery, whose getInsuranceContracts object is
 * described mostly by the InsuranceContractsFragment fragment. Data reads that field through a
 * buffered, nullable object adapter. GetInsuranceContracts captures __typename, rewinds, and lets
 * InsuranceContractsFragmentImpl_ResponseAdapter parse the same object again. toJson writes
 * __typename and then the fragment's fields, all inside one object.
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
import com.elsavia.data.models.graphql.GetAllInfinityContractsQuery
import com.elsavia.data.models.graphql.fragment.InsuranceContractsFragmentImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "PrivatePropertyName", "ClassName", "RedundantSuspendModifier", "FunctionName", "DEPRECATION")
object GetAllInfinityContractsQuery_ResponseAdapter {
  object Data: Adapter<GetAllInfinityContractsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getInsuranceContracts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAllInfinityContractsQuery.Data {
      var _getInsuranceContracts: GetAllInfinityContractsQuery.GetInsuranceContracts? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) reads the whole getInsuranceContracts object into a buffer first; without it
          // the rewind in GetInsuranceContracts.fromJson would have nothing to return to. A JSON
          // null here leaves the field null.
          0 -> _getInsuranceContracts = GetInsuranceContracts.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAllInfinityContractsQuery.Data(
        _getInsuranceContracts
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAllInfinityContractsQuery.Data) {
      writer.name("getInsuranceContracts")
      GetInsuranceContracts.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.getInsuranceContracts)
    }
  }

  object GetInsuranceContracts: Adapter<GetAllInfinityContractsQuery.GetInsuranceContracts> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAllInfinityContractsQuery.GetInsuranceContracts {
      var _typename: String? = null
      while(true) {
        // Only __typename is captured in this loop, and the loop ends on any result other than
        // index 0. The contract fields are left for the fragment adapter to read after the rewind.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Going back to the start of the buffered object lets the fragment read fields that came
      // before or after __typename.
      reader.rewind()
      val insuranceContractsFragment =
          InsuranceContractsFragmentImpl_ResponseAdapter.InsuranceContractsFragment.fromJson(reader,
          customScalarAdapters)
      // A response without __typename makes missingField throw, so the object cannot be built
      // without it.
      return GetAllInfinityContractsQuery.GetInsuranceContracts(
        _typename ?: missingField(reader, "__typename"),
        insuranceContractsFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAllInfinityContractsQuery.GetInsuranceContracts) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its fields into the object that is already open, after __typename.
      InsuranceContractsFragmentImpl_ResponseAdapter.InsuranceContractsFragment.toJson(writer,
          customScalarAdapters, value.insuranceContractsFragment)
    }
  }
}
