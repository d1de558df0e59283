/*
 * Converts between Apollo JSON responses and the ProgramLoyaltyCheckFragment model, in both
 * directions. The outer adapter reads five known fields. It hands status to the enum adapter, the
 * two dates to the registered LocalDate custom scalar adapter, and amount to the nested Amount
 * adapter. Amount reads only __typename, then rewinds and passes the same object to
 * AmountFragment's adapter, so both views come from one JSON object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.type.StatusProgram
import com.elsavia.data.models.graphql.type.adapter.StatusProgram_ResponseAdapter
import org.threeten.bp.LocalDate

object ProgramLoyaltyCheckFragmentImpl_ResponseAdapter {
  object ProgramLoyaltyCheckFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.ProgramLoyaltyCheckFragment> {
    /**
     * Order matters here, because selectName returns an index into this list and the when branches
     * in fromJson match on that number.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "status", "amount", "expirationDate",
        "burnDate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.ProgramLoyaltyCheckFragment {
      var _id: String? = null
      var _status: StatusProgram? = null
      var _amount: com.elsavia.data.models.graphql.fragment.ProgramLoyaltyCheckFragment.Amount? = null
      var _expirationDate: LocalDate? = null
      var _burnDate: LocalDate? = null
      // Fields may arrive in any order and each is stored when it appears; any selectName result
      // outside 0..4 ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _status = StatusProgram_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // obj(true) buffers the nested object, which is what lets Amount.fromJson rewind and
          // read it a second time.
          2 -> _amount =
              ProgramLoyaltyCheckFragmentImpl_ResponseAdapter.Amount.obj(
              true).fromJson(reader, customScalarAdapters)
          // Dates use the adapter registered in customScalarAdapters for the LocalDate scalar
          // type, and nullable() turns a JSON null into a null field.
          3 -> _expirationDate =
              customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().fromJson(reader, customScalarAdapters)
          4 -> _burnDate =
              customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id and amount are required, so if either never appeared, missingField reports that name
      // instead of building a partial object; status and both dates may stay null.
      return com.elsavia.data.models.graphql.fragment.ProgramLoyaltyCheckFragment(id =
          _id ?: missingField(reader, "id"), status = _status, amount =
          _amount ?: missingField(reader, "amount"), expirationDate =
          _expirationDate, burnDate = _burnDate)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.ProgramLoyaltyCheckFragment,
    ) {
      // Every field is written, nulls included, in the same order as RESPONSE_NAMES.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      
      writer.name("status")
      StatusProgram_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.status
      )
      
      writer.name("amount")
      ProgramLoyaltyCheckFragmentImpl_ResponseAdapter.Amount.obj(
          true).toJson(writer, customScalarAdapters, value.amount)
      
      writer.name("expirationDate")
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().toJson(writer, customScalarAdapters, value.expirationDate)
      
      writer.name("burnDate")
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().toJson(writer, customScalarAdapters, value.burnDate)
    }
  }

  object Amount : Adapter<com.elsavia.data.models.graphql.fragment.ProgramLoyaltyCheckFragment.Amount> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.ProgramLoyaltyCheckFragment.Amount {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding to the start of the buffered object lets AmountFragment's adapter read its own
      // fields from the same JSON.
      reader.rewind()
      val fragments: AmountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader,
          customScalarAdapters)
      // A missing __typename still fails here, even after the fragment has parsed.
      return com.elsavia.data.models.graphql.fragment.ProgramLoyaltyCheckFragment.Amount(__typename =
          __typename ?: missingField(reader, "__typename"), amountFragment = fragments)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.ProgramLoyaltyCheckFragment.Amount,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object right after __typename, matching how
      // fromJson read both views from one object.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters,
          value.amountFragment)
    }
  }
}
