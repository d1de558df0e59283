/*
 * Converts the insurance contract fragment to and from JSON, with one adapter for each object
 * level. The outer adapter reads named keys into local variables. It hands dates to
 * BLGLocalDateAdapter, enums to their own adapters, and the nested formula and product objects to
 * the Formula and Product adapters below. Formula reads its __typename, rewinds, and reads the
 * same object again as a separate formula fragment. Every toJson writes keys into an object the
 * caller has already opened, in RESPONSE_NAMES order.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalDate
import elsavia.network.adapters.BLGLocalDateAdapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.type.AppleCarePlusServicePaymentMode
import com.elsavia.apollo.queries.type.ContractStatus
import com.elsavia.apollo.queries.type.adapter.AppleCarePlusServicePaymentMode_ResponseAdapter
import com.elsavia.apollo.queries.type.adapter.ContractStatus_ResponseAdapter

object InsuranceContractFragmentImpl_ResponseAdapter {
  object InsuranceContractFragment :
      Adapter<com.elsavia.apollo.queries.fragment.InsuranceContractFragment> {
    /**
     * The position of each entry is the index selectName returns, so it must match the numbered
     * branch in fromJson that reads it. Reordering the list without the branches puts values into
     * the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "cancellationDate",
        "effectiveDate",
        "formula",
        "id",
        "monthlyFee",
        "status",
        "subscriptionDate",
        "terminationDate",
        "product",
        "paymentMode"
    )

    /**
     * Each field starts as null and is overwritten every time its key is read, so a repeated key
     * keeps its last value and an absent optional key stays null. The loop ends when selectName
     * gives an index outside the list.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.InsuranceContractFragment {
      var _cancellationDate: BLGLocalDate? = null
      var _effectiveDate: BLGLocalDate? = null
      var _formula: com.elsavia.apollo.queries.fragment.InsuranceContractFragment.Formula? = null
      var _id: String? = null
      var _monthlyFee: Double? = null
      var _status: ContractStatus? = null
      var _subscriptionDate: BLGLocalDate? = null
      var _terminationDate: BLGLocalDate? = null
      var _product: com.elsavia.apollo.queries.fragment.InsuranceContractFragment.Product? = null
      var _paymentMode: AppleCarePlusServicePaymentMode? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            _cancellationDate = BLGLocalDateAdapter.nullable().fromJson(reader,
                customScalarAdapters)
          }
          1 -> {
            _effectiveDate = BLGLocalDateAdapter.nullable().fromJson(reader, customScalarAdapters)
          }
          2 -> {
            // obj(true) buffers the nested object because Formula.fromJson rewinds the reader
            // after reading __typename. nullable() turns a JSON null formula into a null field.
            _formula = Formula.obj(true).nullable().fromJson(reader,
                customScalarAdapters)
          }
          3 -> {
            _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          4 -> {
            _monthlyFee = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          }
          5 -> {
            // status and subscriptionDate use non-nullable adapters, and if either key is absent
            // the missingField checks below reject the response.
            _status = ContractStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          }
          6 -> {
            _subscriptionDate = BLGLocalDateAdapter.fromJson(reader, customScalarAdapters)
          }
          7 -> {
            _terminationDate = BLGLocalDateAdapter.nullable().fromJson(reader,
                customScalarAdapters)
          }
          8 -> {
            // Product never rewinds, so plain obj() without buffering is enough.
            _product = Product.obj().nullable().fromJson(reader,
                customScalarAdapters)
          }
          9 -> {
            _paymentMode = AppleCarePlusServicePaymentMode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      // missingField throws, so a response lacking status or subscriptionDate fails here instead
      // of yielding a partial fragment; the other eight fields may be null.
      return com.elsavia.apollo.queries.fragment.InsuranceContractFragment(
          cancellationDate = _cancellationDate,
          effectiveDate = _effectiveDate,
          formula = _formula,
          id = _id,
          monthlyFee = _monthlyFee,
          status = _status ?: missingField(reader, "status"),
          subscriptionDate = _subscriptionDate ?: missingField(reader, "subscriptionDate"),
          terminationDate = _terminationDate,
          product = _product,
          paymentMode = _paymentMode
      )
    }

    /**
     * Writes all ten keys, null values included, without opening or closing the surrounding
     * object, which is left to the caller such as the obj() wrapper.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.InsuranceContractFragment,
    ) {
      writer.name("cancellationDate")
      BLGLocalDateAdapter.nullable().toJson(writer, customScalarAdapters, value.cancellationDate)
      writer.name("effectiveDate")
      BLGLocalDateAdapter.nullable().toJson(writer, customScalarAdapters, value.effectiveDate)
      writer.name("formula")
      Formula.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.formula)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("monthlyFee")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.monthlyFee)
      writer.name("status")
      ContractStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("subscriptionDate")
      BLGLocalDateAdapter.toJson(writer, customScalarAdapters, value.subscriptionDate)
      writer.name("terminationDate")
      BLGLocalDateAdapter.nullable().toJson(writer, customScalarAdapters, value.terminationDate)
      writer.name("product")
      Product.obj().nullable().toJson(writer, customScalarAdapters,
          value.product)
      writer.name("paymentMode")
      AppleCarePlusServicePaymentMode_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.paymentMode)
    }
  }

  /**
   * Reads a formula object twice: first only its __typename, then in full through
   * FormulaInsuranceContractFragmentImpl_ResponseAdapter. The result is stored beside the type
   * name.
   */
  object Formula :
      Adapter<com.elsavia.apollo.queries.fragment.InsuranceContractFragment.Formula> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.InsuranceContractFragment.Formula {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of the current object so the nested adapter sees every key
      // again, __typename included. This relies on the object being buffered, which obj(true) in
      // the outer adapter provides.
      reader.rewind()
      val formulaInsuranceContractFragment =
          FormulaInsuranceContractFragmentImpl_ResponseAdapter.FormulaInsuranceContractFragment.fromJson(reader, customScalarAdapters)

      // __typename is required, and missingField throws if the object had none.
      return com.elsavia.apollo.queries.fragment.InsuranceContractFragment.Formula(
          __typename = __typename ?: missingField(reader, "__typename"),
          formulaInsuranceContractFragment = formulaInsuranceContractFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.InsuranceContractFragment.Formula,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The nested fragment adapter writes its keys into the same object right after __typename,
      // so the output stays one flat object rather than a nested one.
      FormulaInsuranceContractFragmentImpl_ResponseAdapter.FormulaInsuranceContractFragment.toJson(writer,
          customScalarAdapters, value.formulaInsuranceContractFragment)
    }
  }

  /**
   * Reads the product object, keeping only its required name.
   */
  object Product :
      Adapter<com.elsavia.apollo.queries.fragment.InsuranceContractFragment.Product> {
    val RESPONSE_NAMES: List<String> = listOf(
        "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.InsuranceContractFragment.Product {
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A product object without a name key is rejected by missingField instead of being built.
      return com.elsavia.apollo.queries.fragment.InsuranceContractFragment.Product(
          name = _name ?: missingField(reader, "name")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.InsuranceContractFragment.Product,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
