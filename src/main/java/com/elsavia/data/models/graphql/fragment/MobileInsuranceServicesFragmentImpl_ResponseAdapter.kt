/*
 * Converts services fragment data between JSON and Kotlin objects. The services adapter reads the
 * plans array and passes each buffered plan object to the Plan adapter. The Plan adapter takes the
 * type name, rewinds, and hands the same object to the plan fragment adapter. Writing emits plans,
 * and for each plan its type name followed by the plan fragment's fields in one object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object MobileInsuranceServicesFragmentImpl_ResponseAdapter {

  object MobileInsuranceServicesFragment : com.apollographql.apollo.api.Adapter<com.elsavia.data.models.graphql.fragment.MobileInsuranceServicesFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
        "plans"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.MobileInsuranceServicesFragment {
      var _plans: List<com.elsavia.data.models.graphql.fragment.MobileInsuranceServicesFragment.Plan>? = null
      // The labelled break leaves the while loop, not just the when, once selectName returns an
      // index outside the list.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each plan object, which the rewind in Plan.fromJson needs.
          0 -> _plans = Plan.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A response without a plans key makes missingField throw, while an empty array yields an
      // empty list.
      return com.elsavia.data.models.graphql.fragment.MobileInsuranceServicesFragment(
        plans = _plans ?: missingField(reader, "plans")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.MobileInsuranceServicesFragment) {
      writer.name("plans")
      Plan.obj(true).list().toJson(writer, customScalarAdapters, value.plans)
    }
  }

  object Plan : com.apollographql.apollo.api.Adapter<com.elsavia.data.models.graphql.fragment.MobileInsuranceServicesFragment.Plan> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.MobileInsuranceServicesFragment.Plan {
      var __typename: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewind so the fragment adapter reads the same object from the start
      reader.rewind()
      // This runs after the rewind, so the plan fragment starts at the object's first field rather
      // than after __typename.
      val mobileInsurancePlanFragment = MobileInsurancePlanFragmentImpl_ResponseAdapter.MobileInsurancePlanFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.MobileInsuranceServicesFragment.Plan(
        __typename = __typename ?: missingField(reader, "__typename"),
        mobileInsurancePlanFragment = mobileInsurancePlanFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.MobileInsuranceServicesFragment.Plan) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // This writes the fragment's fields into the same object as __typename, since no name
      // precedes them.
      MobileInsurancePlanFragmentImpl_ResponseAdapter.MobileInsurancePlanFragment.toJson(writer, customScalarAdapters, value.mobileInsurancePlanFragment)
    }
  }
}
