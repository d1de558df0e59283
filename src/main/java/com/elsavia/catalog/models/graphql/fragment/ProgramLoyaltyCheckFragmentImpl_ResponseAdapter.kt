/*
 * Converts a loyalty-check fragment between JSON and ProgramLoyaltyCheckFragment. The outer
 * adapter reads fields by name into locals and builds the data class once the object ends, handing
 * nested values to enum, custom-scalar and Amount adapters. Amount reads the same JSON object
 * twice: first for __typename, then, after a rewind, through AmountFragment's adapter. Writing
 * follows the same field order as reading.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.type.CheckType
import com.elsavia.catalog.models.graphql.type.StatusProgram
import com.elsavia.catalog.models.graphql.type.adapter.CheckType_ResponseAdapter
import com.elsavia.catalog.models.graphql.type.adapter.StatusProgram_ResponseAdapter
import org.threeten.bp.LocalDate

object ProgramLoyaltyCheckFragmentImpl_ResponseAdapter {
  object ProgramLoyaltyCheckFragment :
      Adapter<com.elsavia.catalog.models.graphql.fragment.ProgramLoyaltyCheckFragment> {
    /**
     * selectName returns the position in this list, so its order must match the when branches in
     * fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "status", "birthdayCheckType", "amount",
        "expirationDate", "burnDate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.ProgramLoyaltyCheckFragment {
      var id: String? = null
      var status: StatusProgram? = null
      var birthdayCheckType: CheckType? = null
      var amount: com.elsavia.catalog.models.graphql.fragment.ProgramLoyaltyCheckFragment.Amount? = null
      var expirationDate: LocalDate? = null
      var burnDate: LocalDate? = null
      // Fields may arrive in any order; for example, burnDate followed by id still fills both
      // variables, and a field that never appears keeps its null. The loop ends on any result
      // outside 0..5.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> status = StatusProgram_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          2 -> birthdayCheckType = CheckType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) gives Amount a buffered object reader, and Amount.fromJson needs that buffer
          // for its rewind.
          3 -> amount = Amount.obj(true).fromJson(reader, customScalarAdapters)
          // LocalDate is a custom scalar, so its adapter is looked up in customScalarAdapters by
          // schema type; nullable() turns a JSON null into null.
          4 -> expirationDate =
              customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).nullable().fromJson(reader, customScalarAdapters)
          5 -> burnDate =
              customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, birthdayCheckType and amount are required: if any of them was absent, !! throws
      // NullPointerException here, while status and the two dates may stay null.
      return com.elsavia.catalog.models.graphql.fragment.ProgramLoyaltyCheckFragment(
        id = id!!,
        status = status,
        birthdayCheckType = birthdayCheckType!!,
        amount = amount!!,
        expirationDate = expirationDate,
        burnDate = burnDate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.ProgramLoyaltyCheckFragment,
    ) {
      // All six names are always written, and the nullable fields are written as JSON null rather
      // than left out.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("status")
      StatusProgram_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.status)
      writer.name("birthdayCheckType")
      CheckType_ResponseAdapter.toJson(writer, customScalarAdapters, value.birthdayCheckType)
      writer.name("amount")
      Amount.obj(true).toJson(writer, customScalarAdapters, value.amount)
      writer.name("expirationDate")
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).nullable().toJson(writer,
          customScalarAdapters, value.expirationDate)
      writer.name("burnDate")
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).nullable().toJson(writer,
          customScalarAdapters, value.burnDate)
    }
  }

  object Amount :
      Adapter<com.elsavia.catalog.models.graphql.fragment.ProgramLoyaltyCheckFragment.Amount> {
    /**
     * Only __typename is matched on this first pass; AmountFragment reads the rest on the second
     * pass after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.ProgramLoyaltyCheckFragment.Amount {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // check throws IllegalStateException if the object had no __typename; when it passes,
      // __typename can be used below as a non-null String.
      check(__typename != null) {
        "__typename was not found"
      }
      // Moves the reader back to the start of this object, so AmountFragment's adapter sees every
      // field, including __typename.
      reader.rewind()
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.catalog.models.graphql.fragment.ProgramLoyaltyCheckFragment.Amount(
        __typename = __typename,
        amountFragment = amountFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.ProgramLoyaltyCheckFragment.Amount,
    ) {
      // __typename is written first, and AmountFragment then writes its own fields into the same
      // JSON object, giving one flat object rather than a nested one.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters,
          value.amountFragment)
    }
  }
}
