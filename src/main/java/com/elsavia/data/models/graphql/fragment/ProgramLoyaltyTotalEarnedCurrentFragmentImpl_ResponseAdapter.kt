/*
 * Converts the loyalty total-earned fragment between JSON and its Kotlin model with Apollo's
 * streaming reader and writer. The outer adapter reads "points" and "amount" by name and passes
 * the amount object to the nested Amount adapter, wrapped by obj(true) so that object is buffered.
 * Amount takes __typename first, then rewinds and lets the AmountFragment adapter parse the same
 * fields into its own model. When writing, both parts go into one JSON object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField

object ProgramLoyaltyTotalEarnedCurrentFragmentImpl_ResponseAdapter {
  object Amount : Adapter<com.elsavia.data.models.graphql.fragment.ProgramLoyaltyTotalEarnedCurrentFragment.Amount> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProgramLoyaltyTotalEarnedCurrentFragment.Amount {
      var __typename: String? = null
      // Only index 0 (__typename) is consumed here, and any other result ends the loop.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // The fragment fields are read from the same object, so start over from its beginning
      reader.rewind()
      // This needs a rewindable reader, which the obj(true) wrapper at the amount call site
      // provides.
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.ProgramLoyaltyTotalEarnedCurrentFragment.Amount(
        __typename = __typename ?: missingField(reader, "__typename"),
        amountFragment = amountFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.data.models.graphql.fragment.ProgramLoyaltyTotalEarnedCurrentFragment.Amount) {
      val amountFragment = value.amountFragment
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call, so the fragment's fields land in the same object as
      // __typename, which obj(true) opened.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, amountFragment)
    }

    /**
     * Index 0 here is what the while condition above tests for.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  object ProgramLoyaltyTotalEarnedCurrentFragment : Adapter<com.elsavia.data.models.graphql.fragment.ProgramLoyaltyTotalEarnedCurrentFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProgramLoyaltyTotalEarnedCurrentFragment {
      var _points: Int? = null
      var _amount: com.elsavia.data.models.graphql.fragment.ProgramLoyaltyTotalEarnedCurrentFragment.Amount? = null
      // Fields may arrive in any order, and the loop stops once selectName returns an index
      // outside 0..1.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _points = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Buffering the amount object lets Amount.fromJson rewind within it.
          1 -> _amount = Amount.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing points stays null, while a missing amount fails through missingField.
      return com.elsavia.data.models.graphql.fragment.ProgramLoyaltyTotalEarnedCurrentFragment(
        points = _points,
        amount = _amount ?: missingField(reader, "amount")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.data.models.graphql.fragment.ProgramLoyaltyTotalEarnedCurrentFragment) {
      writer.name("points")
      // A null points value is written out as JSON null.
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.points)
      writer.name("amount")
      Amount.obj(true).toJson(writer, customScalarAdapters, value.amount)
    }

    /**
     * The list order must match the when branches, since index 0 goes to points and index 1 goes
     * to amount.
     */
    val RESPONSE_NAMES: List<String> = listOf("points", "amount")
  }
}
