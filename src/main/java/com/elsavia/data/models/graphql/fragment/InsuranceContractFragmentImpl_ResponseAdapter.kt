/*
 * Converts insurance contract fragment data between JSON and the InsuranceContractFragment model,
 * with one adapter for the contract and one for each nested object. The contract adapter's
 * fromJson collects keys in any order into locals. It hands the formula and product objects to the
 * Formula and Product adapters, and it gets the date adapter from customScalarAdapters. Formula
 * reads its typename, then rewinds so the formula fragment adapter can parse the same object
 * again. Each toJson writes keys in a fixed order into an object the caller has already opened.
 */
package com.elsavia.data.models.graphql.fragment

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
import com.elsavia.data.models.graphql.type.AppleCarePlusServicePaymentMode
import com.elsavia.data.models.graphql.type.ContractStatus
import com.elsavia.data.models.graphql.type.adapter.AppleCarePlusServicePaymentMode_ResponseAdapter
import com.elsavia.data.models.graphql.type.adapter.ContractStatus_ResponseAdapter
import org.threeten.bp.LocalDate

object InsuranceContractFragmentImpl_ResponseAdapter {
  object InsuranceContractFragment : Adapter<com.elsavia.data.models.graphql.fragment.InsuranceContractFragment> {
    /**
     * The position of each name is the index selectName returns, so branches 0 to 9 in fromJson
     * depend on this exact order. Reordering the names without the branches would send values into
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
     * Every local starts as null, so keys absent from the response leave optional properties null.
     * A key that appears twice keeps the last value read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.InsuranceContractFragment {
      var cancellationDate: LocalDate? = null
      var effectiveDate: LocalDate? = null
      var formula: com.elsavia.data.models.graphql.fragment.InsuranceContractFragment.Formula? = null
      var id: String? = null
      var monthlyFee: Double? = null
      var status: ContractStatus? = null
      var subscriptionDate: LocalDate? = null
      var terminationDate: LocalDate? = null
      var product: com.elsavia.data.models.graphql.fragment.InsuranceContractFragment.Product? = null
      var paymentMode: AppleCarePlusServicePaymentMode? = null
      // The loop ends when selectName yields an index outside 0..9, which the else branch takes as
      // the end of the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The date adapter comes from customScalarAdapters through the scalar type descriptor,
          // which is fully qualified because its name clashes with the threeten LocalDate class.
          // nullable() lets a JSON null come through as null.
          0 -> cancellationDate =
            customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().fromJson(reader,
                customScalarAdapters)
          1 -> effectiveDate =
            customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().fromJson(reader,
                customScalarAdapters)
          // obj(true) buffers the formula object so Formula.fromJson can rewind it and read it
          // twice. Product never rewinds, so it uses plain obj().
          2 -> formula = Formula.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> monthlyFee = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> status = ContractStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // This adapter is not wrapped in nullable(), which matches the non-null subscriptionDate
          // property.
          6 -> subscriptionDate =
            customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).fromJson(reader, customScalarAdapters)
          7 -> terminationDate =
            customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().fromJson(reader,
                customScalarAdapters)
          8 -> product = Product.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> paymentMode =
            AppleCarePlusServicePaymentMode_ResponseAdapter.nullable().fromJson(reader,
                customScalarAdapters)
          else -> break
        }
      }
      // missingField must return Nothing, because status and subscriptionDate are then passed to
      // non-null constructor parameters. A response lacking either key therefore ends with an
      // exception and never produces a partial contract.
      if (status == null) {
        missingField(reader, "status")
      }
      if (subscriptionDate == null) {
        missingField(reader, "subscriptionDate")
      }
      return com.elsavia.data.models.graphql.fragment.InsuranceContractFragment(
        cancellationDate = cancellationDate,
        effectiveDate = effectiveDate,
        formula = formula,
        id = id,
        monthlyFee = monthlyFee,
        status = status,
        subscriptionDate = subscriptionDate,
        terminationDate = terminationDate,
        product = product,
        paymentMode = paymentMode
      )
    }

    /**
     * Writes all ten keys in RESPONSE_NAMES order, writing explicit nulls through the nullable
     * adapters, so fromJson can read the output back.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.InsuranceContractFragment
    ) {
      writer.name("cancellationDate")
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().toJson(writer,
          customScalarAdapters, value.cancellationDate)
      writer.name("effectiveDate")
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().toJson(writer,
          customScalarAdapters, value.effectiveDate)
      writer.name("formula")
      Formula.obj(true).nullable().toJson(writer, customScalarAdapters, value.formula)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("monthlyFee")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.monthlyFee)
      writer.name("status")
      ContractStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("subscriptionDate")
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).toJson(writer, customScalarAdapters,
          value.subscriptionDate)
      writer.name("terminationDate")
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().toJson(writer,
          customScalarAdapters, value.terminationDate)
      writer.name("product")
      Product.obj().nullable().toJson(writer, customScalarAdapters, value.product)
      writer.name("paymentMode")
      AppleCarePlusServicePaymentMode_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.paymentMode)
    }
  }

  /**
   * Handles the formula object. It keeps only __typename itself and leaves every other field to
   * the formula fragment model.
   */
  object Formula : Adapter<com.elsavia.data.models.graphql.fragment.InsuranceContractFragment.Formula> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Requires a rewindable reader, which the obj(true) wrapper at the call site supplies. For
     * example, with {"__typename":"X","a":1}, the loop captures __typename, and rewind returns to
     * the object's start. The fragment adapter then parses the whole object, including "a".
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.InsuranceContractFragment.Formula {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val formulaInsuranceContractFragment = FormulaInsuranceContractFragmentImpl_ResponseAdapter.FormulaInsuranceContractFragment.fromJson(reader, customScalarAdapters)
      // This check runs only after the fragment has been parsed, so a missing __typename is
      // reported after the nested read has finished.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.InsuranceContractFragment.Formula(
        __typename = __typename,
        formulaInsuranceContractFragment = formulaInsuranceContractFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.InsuranceContractFragment.Formula
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go straight into the same object after __typename, with no nested
      // key, mirroring how fromJson reads both from one object.
      FormulaInsuranceContractFragmentImpl_ResponseAdapter.FormulaInsuranceContractFragment.toJson(writer, customScalarAdapters, value.formulaInsuranceContractFragment)
    }
  }

  object Product : Adapter<com.elsavia.data.models.graphql.fragment.InsuranceContractFragment.Product> {
    val RESPONSE_NAMES: List<String> = listOf(
      "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.InsuranceContractFragment.Product {
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A product object without name fails here. A null product as a whole is handled earlier by
      // the nullable() wrapper at the call site.
      if (name == null) {
        missingField(reader, "name")
      }
      return com.elsavia.data.models.graphql.fragment.InsuranceContractFragment.Product(
        name = name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.InsuranceContractFragment.Product
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
