/*
 * Maps the JSON of GetPaymentInstallmentsSimulationsQuery to its Kotlin models and back. Data
 * reads getSimulationPaymentInstallments as an array and turns each element into a
 * GetSimulationPaymentInstallment. Each element is read twice: first for __typename, then, after a
 * rewind, by the payment installments simulation fragment adapter, which fills the rest of the
 * model. Serialization follows the same path in reverse, writing __typename and the fragment
 * fields into one object per element.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.GetPaymentInstallmentsSimulationsQuery
import com.elsavia.data.models.graphql.fragment.PaymentInstallmentsSimulationFragmentImpl_ResponseAdapter

object GetPaymentInstallmentsSimulationsQuery_ResponseAdapter {

  object GetSimulationPaymentInstallment : Adapter<GetPaymentInstallmentsSimulationsQuery.GetSimulationPaymentInstallment> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPaymentInstallmentsSimulationsQuery.GetSimulationPaymentInstallment {
      var __typename: String? = null
      // Ends when selectName no longer returns index 0, that is, when this element has no more
      // wanted names to offer.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // Rewinding needs the element to be buffered, which Data arranges with obj(true).
      val fragment = PaymentInstallmentsSimulationFragmentImpl_ResponseAdapter.PaymentInstallmentsSimulationFragment.fromJson(reader, customScalarAdapters)
      return GetPaymentInstallmentsSimulationsQuery.GetSimulationPaymentInstallment(
        __typename = __typename ?: missingField(reader, "__typename"),
        paymentInstallmentsSimulationFragment = fragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPaymentInstallmentsSimulationsQuery.GetSimulationPaymentInstallment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment fields share the element's object with __typename, since no new object is
      // begun here.
      PaymentInstallmentsSimulationFragmentImpl_ResponseAdapter.PaymentInstallmentsSimulationFragment.toJson(writer, customScalarAdapters, value.paymentInstallmentsSimulationFragment)
    }
  }

  object Data : Adapter<GetPaymentInstallmentsSimulationsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getSimulationPaymentInstallments")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPaymentInstallmentsSimulationsQuery.Data {
      var _getSimulationPaymentInstallments: List<GetPaymentInstallmentsSimulationsQuery.GetSimulationPaymentInstallment>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() applies the buffered object adapter to each array element in turn, so an empty
          // array yields an empty list, while a missing key leads to missingField.
          0 -> _getSimulationPaymentInstallments = GetSimulationPaymentInstallment.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPaymentInstallmentsSimulationsQuery.Data(
        getSimulationPaymentInstallments = _getSimulationPaymentInstallments ?: missingField(reader, "getSimulationPaymentInstallments")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPaymentInstallmentsSimulationsQuery.Data) {
      writer.name("getSimulationPaymentInstallments")
      // Writes the list back as a JSON array, and obj(true) wraps each element in its own object.
      GetSimulationPaymentInstallment.obj(true).list().toJson(writer, customScalarAdapters, value.getSimulationPaymentInstallments)
    }
  }
}
