/*
 * Converts the loyalty total-earned fragment between JSON and its data class, in both directions.
 * The outer adapter reads "points" and "amount" by name, and passes "amount" to the Amount adapter
 * wrapped with obj(true), which buffers that nested object. Amount reads __typename, rewinds to
 * the start of the buffered object and gives the same fields to the AmountFragment adapter, so one
 * JSON object fills both the typename and the embedded fragment.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object ProgramLoyaltyTotalEarnedCurrentFragmentImpl_ResponseAdapter {
  object ProgramLoyaltyTotalEarnedCurrentFragment :
      Adapter<com.elsavia.apollo.queries.fragment.ProgramLoyaltyTotalEarnedCurrentFragment> {
    /**
     * Positions in this list are the values selectName returns, so they must match the numbered
     * branches in fromJson: 0 is points and 1 is amount.
     */
    val RESPONSE_NAMES: List<String> = listOf("points", "amount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ProgramLoyaltyTotalEarnedCurrentFragment {
      var points: Int? = null
      var amount: com.elsavia.apollo.queries.fragment.ProgramLoyaltyTotalEarnedCurrentFragment.Amount?
          = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> points = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // The buffering from obj(true) is what lets Amount.fromJson rewind the reader partway
          // through this nested object.
          1 -> amount = Amount.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If points is absent or null, it stays null, but a missing amount throws through
      // missingField instead.
      return com.elsavia.apollo.queries.fragment.ProgramLoyaltyTotalEarnedCurrentFragment(
        points = points,
        amount = amount ?: missingField(reader, "amount")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.ProgramLoyaltyTotalEarnedCurrentFragment
    ) {
      writer.name("points")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.points)

      writer.name("amount")
      Amount.obj(true).toJson(writer, customScalarAdapters, value.amount)
    }
  }

  object Amount : Adapter<com.elsavia.apollo.queries.fragment.ProgramLoyaltyTotalEarnedCurrentFragment.Amount> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ProgramLoyaltyTotalEarnedCurrentFragment.Amount {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object, so start over
      reader.rewind()
      // The fragment adapter reads the whole object again, __typename included, and picks out its
      // own fields.
      val amountFragment =
          AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.ProgramLoyaltyTotalEarnedCurrentFragment.Amount(
        __typename = __typename ?: missingField(reader, "__typename"),
        amountFragment = amountFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.ProgramLoyaltyTotalEarnedCurrentFragment.Amount
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name or extra object is written here, so the fragment's fields go into the same object
      // that obj opens around Amount, next to __typename.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters,
          value.amountFragment)
    }
  }
}
