/*
 * Reads and writes ProgramLoyaltyCheckFragment as JSON. The outer adapter collects five fields in
 * any order and requires id and amount. It passes the amount object through obj(true), so the
 * Amount adapter gets a buffered copy it can rewind. Amount reads __typename, rewinds, and always
 * has the AmountFragment adapter read the same object again. Writing emits all five names in
 * RESPONSE_NAMES order, with the amount's fragment fields following its __typename.
 */
@file:Suppress(
    "NAME_SHADOWING",
    "UNUSED_ANONYMOUS_PARAMETER",
    "LocalVariableName",
    "RemoveExplicitTypeArguments",
    "NestedLambdaShadowedImplicitParameter",
    "PropertyName",
    "RemoveRedundantQualifierName",
    "UNUSED_VARIABLE",
    "UNNECESSARY_SAFE_CALL",
    "UNUSED_PARAMETER"
)

package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalDate
import elsavia.network.adapters.BLGLocalDateAdapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.type.StatusProgram
import com.elsavia.apollo.queries.type.adapter.StatusProgram_ResponseAdapter

public object ProgramLoyaltyCheckFragmentImpl_ResponseAdapter {
  public object ProgramLoyaltyCheckFragment : Adapter<com.elsavia.apollo.queries.fragment.ProgramLoyaltyCheckFragment> {
    /**
     * The branch indexes in fromJson are positions in this list; for example 3 selects
     * expirationDate.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "status",
      "amount",
      "expirationDate",
      "burnDate"
    )

    /**
     * Each field is held in a nullable local until the loop ends: a repeated name overwrites the
     * earlier value, and an absent one stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.ProgramLoyaltyCheckFragment {
      var _id: String? = null
      var _status: StatusProgram? = null
      var _amount: com.elsavia.apollo.queries.fragment.ProgramLoyaltyCheckFragment.Amount? = null
      var _expirationDate: BLGLocalDate? = null
      var _burnDate: BLGLocalDate? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Status and both dates go through nullable(), so a JSON null gives null, and the
          // wrapped adapter only sees non-null values.
          1 -> _status = StatusProgram_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the amount object, which Amount.fromJson needs before it rewinds.
          2 -> _amount = Amount.obj(true).fromJson(reader, customScalarAdapters)
          3 -> _expirationDate = BLGLocalDateAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> _burnDate = BLGLocalDateAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so id and amount are non-null by the time the constructor runs, while
      // status and the two dates may still be null.
      if (_id == null) {
        missingField(reader, "id")
      }
      if (_amount == null) {
        missingField(reader, "amount")
      }
      return com.elsavia.apollo.queries.fragment.ProgramLoyaltyCheckFragment(
        id = _id,
        status = _status,
        amount = _amount,
        expirationDate = _expirationDate,
        burnDate = _burnDate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.ProgramLoyaltyCheckFragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("status")
      StatusProgram_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.status)
      writer.name("amount")
      Amount.obj(true).toJson(writer, customScalarAdapters, value.amount)
      writer.name("expirationDate")
      // Null dates are still written under their names rather than left out.
      BLGLocalDateAdapter.nullable().toJson(writer, customScalarAdapters, value.expirationDate)
      writer.name("burnDate")
      BLGLocalDateAdapter.nullable().toJson(writer, customScalarAdapters, value.burnDate)
    }
  }

  public object Amount : Adapter<com.elsavia.apollo.queries.fragment.ProgramLoyaltyCheckFragment.Amount> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Unlike the masthead Content adapter, this parses the fragment every time, with no type test
     * on __typename.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.ProgramLoyaltyCheckFragment.Amount {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start
      reader.rewind()
      // The fragment is parsed before __typename is checked, so an error inside it surfaces before
      // a missing __typename would.
      val amountFragment: AmountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.ProgramLoyaltyCheckFragment.Amount(
        __typename = __typename ?: missingField(reader, "__typename"),
        amountFragment = amountFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.ProgramLoyaltyCheckFragment.Amount,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The AmountFragment fields are written into the object already opened around this adapter,
      // directly after __typename.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters,
          value.amountFragment)
    }
  }
}
