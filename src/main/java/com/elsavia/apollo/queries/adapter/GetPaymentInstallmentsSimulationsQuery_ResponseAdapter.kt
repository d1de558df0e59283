/*
 * Converts the JSON response of GetPaymentInstallmentsSimulationsQuery to and from its model. Data
 * reads the required getSimulationPaymentInstallments array. Each element reads its __typename and
 * then rewinds, so a fragment adapter can parse the whole element object. obj(true) buffers each
 * element to make that rewind possible.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.GetPaymentInstallmentsSimulationsQuery

object GetPaymentInstallmentsSimulationsQuery_ResponseAdapter {
  object Data : Adapter<GetPaymentInstallmentsSimulationsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "getSimulationPaymentInstallments"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPaymentInstallmentsSimulationsQuery.Data {
      var _getSimulationPaymentInstallments: List<GetPaymentInstallmentsSimulationsQuery.GetSimulationPaymentInstallment>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Elements are read through obj(true) so each is buffered for the rewind in
          // GetSimulationPaymentInstallment.fromJson; an empty array gives an empty list.
          0 -> _getSimulationPaymentInstallments = GetSimulationPaymentInstallment.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The array is required, so if the key never appeared, missingField throws instead of a
      // model being returned.
      return GetPaymentInstallmentsSimulationsQuery.Data(
        getSimulationPaymentInstallments = _getSimulationPaymentInstallments ?: missingField(reader, "getSimulationPaymentInstallments")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPaymentInstallmentsSimulationsQuery.Data) {
      writer.name("getSimulationPaymentInstallments")
      GetSimulationPaymentInstallment.obj(true).list().toJson(writer, customScalarAdapters, value.getSimulationPaymentInstallments)
    }
  }

  object GetSimulationPaymentInstallment : Adapter<GetPaymentInstallmentsSimulationsQuery.GetSimulationPaymentInstallment> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    /**
     * Reads only __typename; the fragment adapter parses the rest of the element after the rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPaymentInstallmentsSimulationsQuery.GetSimulationPaymentInstallment {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the start of the buffered element so the fragment adapter reads all of its
      // fields, including any the loop skipped.
      reader.rewind()
      val _paymentInstallmentsSimulationFragment = com.elsavia.apollo.queries.fragment.PaymentInstallmentsSimulationFragmentImpl_ResponseAdapter.PaymentInstallmentsSimulationFragment.fromJson(reader, customScalarAdapters)

      return GetPaymentInstallmentsSimulationsQuery.GetSimulationPaymentInstallment(
        __typename ?: missingField(reader, "__typename"),
        _paymentInstallmentsSimulationFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPaymentInstallmentsSimulationsQuery.GetSimulationPaymentInstallment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment adapter writes into the same open object, so its fields follow __typename
      // with no braces of their own.
      com.elsavia.apollo.queries.fragment.PaymentInstallmentsSimulationFragmentImpl_ResponseAdapter.PaymentInstallmentsSimulationFragment.toJson(writer, customScalarAdapters, value.paymentInstallmentsSimulationFragment)
    }
  }
}
